/*
 * Checks ShapeDataParser.parseValue, which reads a shape's closed flag c and its vertex,
 * in-tangent and out-tangent lists v, i and o into Lottie ShapeData, multiplying every point by
 * the scale. Tangents are relative to their vertex: each cubic segment uses its start vertex plus
 * that vertex's out-tangent, then its end vertex plus that vertex's in-tangent. The reader helper
 * wraps Lottie's JsonReader over an okio Buffer, and the parser accepts the object either alone or
 * inside an array.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeDataParserTest {
    private static m3.c_2 reader(String json) {
        return new m3.c_2(JsonReader.of(new Buffer().writeUtf8(json)));
    }

    private static void assertPoint(float x, float y, PointF point) {
        assertEquals(x, point.x, 0f);
        assertEquals(y, point.y, 0f);
    }

    @Test
    public void parsesVerticesAndTangentsIntoCurves() throws Exception {
        // %s becomes false or true, so both cases share vertices (0,0), (10,0), (10,10),
        // in-tangents (1,1), (2,2), (3,3) and out-tangents (4,4), (5,5), (6,6); the extra x key
        // does not stop parsing.
        String json = "[{\"c\": %s, \"x\": 1,"
                + " \"v\": [[0, 0], [10, 0], [10, 10]],"
                + " \"i\": [[1, 1], [2, 2], [3, 3]],"
                + " \"o\": [[4, 4], [5, 5], [6, 6]]}]";

        ShapeData open = (ShapeData) ShapeDataParser.instance.parseValue(
                reader(String.format(json, "false")), 2f);
        assertFalse(open.isClosed());
        assertPoint(0, 0, open.getInitialPoint());
        // Three vertices give two segments when the shape is open.
        assertEquals(2, open.getCurves().size());
        // Segment to vertex 1: out-tangent of vertex 0 and in-tangent of vertex 1, all scaled.
        CubicCurveData first = open.getCurves().get(0);
        // Worked through: control 1 = (0+4, 0+4) * 2 = (8, 8); control 2 = (10+2, 0+2) * 2 = (24,
        // 4); vertex = (10, 0) * 2 = (20, 0).
        assertPoint(8, 8, first.getControlPoint1());
        assertPoint(24, 4, first.getControlPoint2());
        assertPoint(20, 0, first.getVertex());

        ShapeData closed = (ShapeData) ShapeDataParser.instance.parseValue(
                reader(String.format(json, "true")), 2f);
        assertTrue(closed.isClosed());
        // Closing the shape adds a third segment.
        assertEquals(3, closed.getCurves().size());
        // The closing segment runs from the last vertex back to the first.
        CubicCurveData last = closed.getCurves().get(2);
        // From vertex (10, 10) with out-tangent (6, 6): (16, 16) * 2 = (32, 32); into vertex (0,
        // 0) with in-tangent (1, 1): (1, 1) * 2 = (2, 2); ending at (0, 0).
        assertPoint(32, 32, last.getControlPoint1());
        assertPoint(2, 2, last.getControlPoint2());
        assertPoint(0, 0, last.getVertex());
    }

    @Test
    public void noVerticesGiveAnEmptyOpenShape() throws Exception {
        ShapeData shape = (ShapeData) ShapeDataParser.instance.parseValue(
                reader("{\"c\": true, \"v\": [], \"i\": [], \"o\": []}"), 1f);
        // Even with c true, an empty vertex list produces an open shape with no curves.
        assertFalse(shape.isClosed());
        assertTrue(shape.getCurves().isEmpty());
    }

    @Test(expected = IllegalArgumentException.class)
    public void missingListIsRejected() throws Exception {
        // The o list is absent, so parseValue throws IllegalArgumentException.
        ShapeDataParser.instance.parseValue(reader("{\"c\": true, \"v\": [[0, 0]], \"i\": [[0, 0]]}"), 1f);
    }
}

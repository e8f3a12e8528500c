/*
 * Checks that PointJsonAdapter reads a point from a JSON array, from an object with x and y, or
 * from a bare number pair, multiplying each coordinate by the given scale. It also checks that a
 * string is rejected with IllegalArgumentException.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointJsonAdapterTest {
    private static m3.c_2 reader(String json) {
        return new m3.c_2(JsonReader.of(new Buffer().writeUtf8(json)));
    }

    @Test
    public void readsPointFromArrayObjectAndNumberPairScaled() throws Exception {
        // Only the first two array values count: 1.5 and 2 times 2 give 3 and 4, and the 9 is
        // ignored.
        PointF array = (PointF) PointJsonAdapter.INSTANCE.c(reader("[1.5, 2, 9]"), 2f);
        assertEquals(3f, array.x, 0f);
        assertEquals(4f, array.y, 0f);

        PointF object = (PointF) PointJsonAdapter.INSTANCE.c(reader("{\"x\": 3, \"y\": 5}"), 2f);
        assertEquals(6f, object.x, 0f);
        assertEquals(10f, object.y, 0f);

        // A bare number pair, read from inside an array the caller opened; extra values are skipped.
        m3.c_2 pair = reader("[3, 4, 7, 8]");
        pair.b();
        // With scale 0.5, the 3 and 4 become 1.5 and 2, and the later 7 and 8 are not used for the
        // point.
        PointF numbers = (PointF) PointJsonAdapter.INSTANCE.c(pair, 0.5f);
        pair.i();
        assertEquals(1.5f, numbers.x, 0f);
        assertEquals(2f, numbers.y, 0f);
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsOtherTokens() throws Exception {
        PointJsonAdapter.INSTANCE.c(reader("\"text\""), 1f);
    }
}

// Stands in for Lottie's JsonUtils.jsonToPoints (as parseVertices); hands on to the real,
// package-private one.
package animation;

import android.graphics.PointF;

import java.util.List;

public final class VertexParser {
    private VertexParser() {
    }

    @SuppressWarnings("unchecked")
    public static List<PointF> parseVertices(m3.c_2 reader, float scale) throws m3.b_2 {
        return (List<PointF>) l3.o_2.call(l3.o_2.JSON_TO_POINTS, reader, scale);
    }
}

// Stands in for Lottie's JsonUtils.jsonToPoints (as parseVertices); hands on to the real,
// package-private one.
package animation;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class VertexParser {
    private static final Method JSON_TO_POINTS;

    static {
        try {
            JSON_TO_POINTS = Class.forName("com.airbnb.lottie.parser.JsonUtils")
                    .getDeclaredMethod("jsonToPoints", JsonReader.class, float.class);
            JSON_TO_POINTS.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static List<PointF> parseVertices(m3.c_2 reader, float scale) throws m3.b_2 {
        try {
            return (List<PointF>) JSON_TO_POINTS.invoke(null, reader.reader, scale);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw new m3.b_2((IOException) e.getCause());
            }
            throw (RuntimeException) e.getCause();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

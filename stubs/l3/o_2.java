// Stands in for Lottie's JsonUtils (b = jsonToPoint); hands on to the real, package-private one.
package l3;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class o_2 {
    private static final Method JSON_TO_POINT;

    static {
        try {
            JSON_TO_POINT = Class.forName("com.airbnb.lottie.parser.JsonUtils")
                    .getDeclaredMethod("jsonToPoint", JsonReader.class, float.class);
            JSON_TO_POINT.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static PointF b(m3.c_2 reader, float scale) throws m3.b_2 {
        try {
            return (PointF) JSON_TO_POINT.invoke(null, reader.reader, scale);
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

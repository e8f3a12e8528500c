// Stands in for Lottie's JsonUtils (b = jsonToPoint); hands on to the real, package-private one.
package l3;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches JsonUtils by reflection, so if either method is missing this class fails to load with
 * ExceptionInInitializerError; an IOException from the real method arrives wrapped in m3.b_2.
 */
public final class o_2 {
    private static final Method JSON_TO_POINT = lookup("jsonToPoint");
    public static final Method JSON_TO_POINTS = lookup("jsonToPoints");

    private o_2() {
    }

    public static PointF b(m3.c_2 reader, float scale) throws m3.b_2 {
        return (PointF) call(JSON_TO_POINT, reader, scale);
    }

    private static Method lookup(String name) {
        try {
            Method method = Class.forName("com.airbnb.lottie.parser.JsonUtils")
                    .getDeclaredMethod(name, JsonReader.class, float.class);
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Calls one of JsonUtils' (JsonReader, float) methods on the wrapped reader. */
    public static Object call(Method method, m3.c_2 reader, float scale) throws m3.b_2 {
        try {
            return method.invoke(null, reader.reader, scale);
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

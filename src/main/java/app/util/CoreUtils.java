/*
 * Static helpers gathered in one place: set builders, a quick text check on an okio Buffer, typed
 * reads of JVM system properties, Bundle reads and writes, trace wrappers, a string resource
 * lookup and parallel-array matching. The property readers chain together: getLongProperty and
 * getBooleanProperty read through getSystemProperty, getIntProperty narrows getLongProperty, and
 * the six-argument overloads fill in default bounds before delegating. The shared INSTANCE also
 * acts as a ValueSupplier that returns a flag value.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;

import app.media.Intrinsics;

import com.google.android.exoplayer2.util.Util;

import flags.FlagSource;

import okio.Buffer;

import java.io.EOFException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import config.ConfigKey;
import config.ConfigRegistry;
import config.PackageResolver;
import config.ValueSupplier;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import props.SystemProps;

public class CoreUtils implements ValueSupplier {

    public static final CoreUtils INSTANCE = new CoreUtils();

    public static final HashSet newHashSet(Object... elements) {
        // mapCapacity sizes the set for the element count so filling it need not resize;
        // duplicates collapse, so (a, a, b) gives two entries.
        HashSet set = new HashSet(MapsKt.mapCapacity(elements.length));
        ArraysKt.toCollection(elements, set);
        return set;
    }

    /**
     * 最多复制 64 字节，检查前 16 个码点中是否有非空白的控制字符
     */
    public static final boolean isProbablyUtf8(Buffer source) {
        Intrinsics.checkNotNullParameter(source, "$this$isProbablyUtf8");
        try {
            Buffer buffer = new Buffer();
            // copyTo does not consume, so the source keeps its contents and read position.
            source.copyTo(buffer, 0L, RangesKt.coerceAtMost(source.size(), 64L));
            int i = 0;
            while (i < 16) {
                // Running out before 16 code points counts as text: "hi\n" yields three code
                // points, none a non-whitespace control, then exhausted returns true.
                if (buffer.exhausted()) {
                    return true;
                }
                int codePoint = buffer.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
                i++;
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }

    public static final Set singletonSet(Object element) {
        Set singleton = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }

    /**
     * Zero elements give the shared empty set, one element gives an immutable
     * singleton, and more give a LinkedHashSet that keeps first-seen order. Only the last of these
     * is mutable.
     */
    public static final Set setOf(Object... elements) {
        // With two or more arguments duplicates drop out, so (x, y, x) gives [x, y].
        if (elements.length <= 0) {
            return SetsKt.emptySet();
        }
        int length = elements.length;
        if (length != 0) {
            if (length != 1) {
                Set set = new LinkedHashSet(MapsKt.mapCapacity(elements.length));
                ArraysKt.toCollection(elements, set);
                return set;
            }
            return singletonSet(elements[0]);
        }
        return SetsKt.emptySet();
    }

    public static final int getIntProperty(String str, int i, int i2, int i3) {
        return (int) getLongProperty(str, (long) i, (long) i2, (long) i3);
    }

    /**
     * An absent property returns the default j as is, without a range check; a present one must
     * parse as a long within j2..j3 inclusive. Example with default 5 and bounds 1..10: "7" gives
     * 7, while "20" and "abc" both throw IllegalStateException.
     */
    public static final long getLongProperty(String str, long j, long j2, long j3) {
        String systemProperty = getSystemProperty(str);
        if (systemProperty != null) {
            Long parsed = StringsKt.toLongOrNull(systemProperty);
            if (parsed != null) {
                j = parsed;
                if (!(j2 <= j && j <= j3)) {
                    throw new IllegalStateException(("System property '" + str + "' should be in range " + j2 + ".." + j3 + ", but is '" + j + '\'').toString());
                }
            } else {
                throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + systemProperty + '\'').toString());
            }
        }
        return j;
    }

    public static final String getSystemProperty(String str) {
        // reading this field makes sure SystemProps is initialized first
        int marker = SystemProps.marker;
        Object obj;
        try {
            // A SecurityException counts as absent, so callers fall back to their defaults.
            obj = System.getProperty(str);
        } catch (SecurityException unused) {
            obj = null;
        }
        return (String) obj;
    }

    public static final boolean getBooleanProperty(String str, boolean z) {
        String systemProperty = getSystemProperty(str);
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : z;
    }

    /**
     * Default-argument bridge: bit 4 of i4 sets the minimum to 1 and bit 8 sets the maximum to
     * Integer.MAX_VALUE, so i4 = 12 applies both; the long overload below does the same with
     * Long.MAX_VALUE.
     */
    public static int getIntProperty(String str, int i, int i2, int i3, int i4, Object obj) {
        if ((i4 & 4) != 0) {
            i2 = 1;
        }
        if ((i4 & 8) != 0) {
            i3 = Integer.MAX_VALUE;
        }
        return getIntProperty(str, i, i2, i3);
    }

    public static long getLongProperty(String key, long j, long j2, long j3, int i, Object obj) {
        if ((i & 4) != 0) {
            j2 = 1;
        }
        if ((i & 8) != 0) {
            j3 = Long.MAX_VALUE;
        }
        return getLongProperty(key, j, j2, j3);
    }

    public static Object getBundleValue(Bundle bundle, String str, Class cls, Object obj) {
        // A missing key or a stored null returns obj; otherwise the stored type must be cls or a
        // subtype, so cls Number accepts a Long while cls Long rejects an Integer and throws.
        Object obj2 = bundle.get(str);
        if (obj2 == null) {
            return obj;
        }
        if (cls.isAssignableFrom(obj2.getClass())) {
            return obj2;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{str, cls.getCanonicalName(), obj2.getClass().getCanonicalName()}));
    }

    /**
     * Returns p unchanged so the check can wrap an expression; i only feeds the exception message.
     */
    public static Object checkNonNullAt(Object p, int i) {
        if (p == null) {
            throw new NullPointerException("at index " + i);
        }
        return p;
    }

    public static void beginTraceSection(String str) {
        // android.os.Trace exists only from API 18, so this is a no-op below it; each call must be
        // paired with endTraceSection on the same thread.
        if (Util.SDK_INT >= 18) {
            Trace.beginSection(str);
        }
    }

    public static String findMatchingValue(String str, String[] strArr, String[] strArr2) {
        // Keys and values pair by index up to the shorter array, and the first match wins: str
        // "b", keys {a, b, b}, values {1, 2} gives "2"; null matches a null key; no match gives
        // null.
        int min = Math.min(strArr.length, strArr2.length);
        for (int i = 0; i < min; i++) {
            String str2 = strArr[i];
            if ((str == null && str2 == null) || (str != null && str.equals(str2))) {
                return strArr2[i];
            }
        }
        return null;
    }

    public static void endTraceSection() {
        if (Util.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    public static void putValueInBundle(Bundle bundle, Object obj) {
        // Everything goes under the key "value"; only Double and Long keep a numeric type, so an
        // Integer 5 is stored as the string "5".
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    /**
     * Checks only the first i elements, stopping at the first null with an exception naming its
     * index, and returns the same array.
     */
    public static Object[] checkElementsNonNull(Object[] objArr, int i) {
        int i2 = 0;
        while (i2 < i) {
            checkNonNullAt(objArr[i2], i2);
            i2++;
        }
        return objArr;
    }

    public static String getGoogleAppId(Context context, String str, String str1) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        String packageName = TextUtils.isEmpty(str1) ? PackageResolver.getPackageName(context) : str1;
        String str2 = null;
        int identifier = resources.getIdentifier("google_app_id", "string", packageName);
        // getIdentifier returns 0 when no such string resource exists; that case and a
        // NotFoundException both leave the result null.
        if (identifier != 0) {
            try {
                str2 = resources.getString(identifier);
            } catch (Resources.NotFoundException unused) {
            }
        }
        return str2;
    }

    @Override
    public Object buildValue() {
        // reading this field makes sure ConfigRegistry is initialized first
        ConfigKey key = ConfigRegistry.defaultKey;
        return FlagSource.INSTANCE.get().value();
    }
}

/*
 * Groups unrelated static helpers with one class that implements several interfaces. The static
 * methods test XML pull parser events, read attributes, check image sizes and media content URIs,
 * forward a message to Unity by reflection and wrap an array in an iterator. As a
 * StreamEventListener, an instance accepts any headers, discards incoming data by skipping its
 * bytes and ignores stream resets; StreamEventListener.DEFAULT is such an instance. As a Gson
 * ObjectConstructor, it builds a new empty LinkedTreeMap on each call.
 */
package app.stream;

import android.net.Uri;

import app.media.ez;
import app.media.nq0;
import app.media.wr0;

import h9.la_2;

import n9.n0_2;
import n9.o0_2;
import n9.p0_2;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CommonHelpers implements StreamEventListener, nq0, ObjectConstructor, n0_2 {

    /**
     * This field is filled on the first sendUnityMessage call and reused afterwards. If
     * Class.forName throws, it stays null and the next call tries again.
     */
    public static Class unityPlayerClass;

    public static final CommonHelpers INSTANCE = new CommonHelpers();
    public static final CommonHelpers EMPTY_INSTANCE = new CommonHelpers();
    /**
     * Both arrays hold 15 entries. At matching indexes, ga_session_number and session_number share
     * _sno, and ga_session_id and session_id share _sid.
     */
    public static final String[] RESERVED_PARAM_NAMES = new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    public static final String[] RESERVED_PARAM_ALIASES = new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    public CommonHelpers() {
    }

    public CommonHelpers(com.google.gson.internal.ConstructorConstructor config) {
    }

    public static final void sendUnityMessage(String objectName, String methodName, String value) {
        try {
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            }
            if (unityPlayerClass != null) {
                Method sendMethod = unityPlayerClass.getMethod("UnitySendMessage", String.class, String.class, String.class);
                // UnitySendMessage is invoked as a static method, so reflection ignores the
                // receiver argument.
                sendMethod.invoke(unityPlayerClass, objectName, methodName, value);
            }
        } catch (Exception e) {
            // Unity is not available or the call failed; the message is dropped.
        }
    }

    public static boolean isStartTagNamed(
            final XmlPullParser parser,
            final String name
    ) throws XmlPullParserException {
        // The parser's current event must itself be a start tag, and the name comparison is exact
        // and case-sensitive.
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
    }

    public static boolean isEndTagNamed(
            final XmlPullParser parser,
            final String name
    ) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
    }

    /**
     * Returns the value of the first attribute whose name equals name exactly, or null when none
     * does.
     */
    public static String findAttributeValue(final XmlPullParser parser, final String name) {
        final int numberOfAttributes = parser.getAttributeCount();
        for (int i = 0; i < numberOfAttributes; i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static boolean isValidSize(final int width, final int height) {
        // Integer.MIN_VALUE in either dimension fails the check. Otherwise 512 by 384 passes,
        // while 513 by 100 or 100 by 385 fails.
        return width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }

    public static boolean isMediaContentUri(final Uri uri) {
        // A null uri gives false; otherwise the scheme must be exactly content and the authority
        // exactly media.
        return uri != null
                && "content".equals(uri.getScheme())
                && "media".equals(uri.getAuthority());
    }

    @Override
    public boolean onResponseHeaders(int streamId, List responseHeaders, boolean inFinished) {
        ez.i(responseHeaders, "responseHeaders");
        return true;
    }

    @Override
    public boolean onRequestHeaders(int streamId, List requestHeaders) {
        ez.i(requestHeaders, "requestHeaders");
        return true;
    }

    @Override
    public boolean onData(int streamId, okio.BufferedSource source, int byteCount, boolean inFinished) throws java.io.IOException {
        ez.i(source, "source");
        // Skipping consumes the byteCount payload bytes from source rather than leaving them
        // unread.
        source.skip(byteCount);
        return true;
    }

    @Override
    public void onRstStream(int streamId, ErrorCode errorCode) {
        ez.i(errorCode, "errorCode");
    }

    @Override
    public void d(Object value) {
        ((wr0) value).t();
    }

    @Override
    public Object construct() {
        // Each call returns a new empty LinkedTreeMap for Gson to fill.
        return new com.google.gson.internal.LinkedTreeMap<>();
    }

    @Override
    public Object zza_3() {
        o0_2 ignored = p0_2.b;
        return la_2.B.zza().t();
    }

    public static final Iterator arrayIterator(Object[] array) {
        ez.i(array, "array");
        return new af.a_2<>(array);
    }
}

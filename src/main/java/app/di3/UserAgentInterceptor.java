/*
 * An OkHttp interceptor that forwards each request with an added User-Agent header. The header is
 * built from the app name resource, the package name, the device's Android release and fixed
 * version strings. The request is rebuilt by hand from its URL, method, body, tags and the
 * extended headers, then passed down the chain.
 */
package app.di3;

import android.content.Context;
import android.os.Build;
import app.media.Intrinsics;
import ixvelio.app.remove.R;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.collections.MapsKt;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class UserAgentInterceptor implements Interceptor {
    public final Context context;

    public UserAgentInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        final Context $context = this.context;
        Intrinsics.checkNotNullParameter($context, "$context");
        Intrinsics.checkNotNullParameter(chain, "it");
        Request request = chain.request();
        Objects.requireNonNull(request);
        new LinkedHashMap();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        // When tags are present, they are copied into a mutable map so the rebuilt request gets
        // its own copy rather than sharing the original's.
        Map linkedHashMap =
                request.getTags$okhttp().isEmpty() ? new LinkedHashMap<>() : MapsKt.toMutableMap(request.getTags$okhttp());
        Headers.Builder headers = request.headers().newBuilder();

        String string = $context.getString(R.string.app_name);
        Object[] objArr = {string, "3.1.0", $context.getPackageName(), "147", Build.VERSION.RELEASE, "4.9.3"};
        // Example: with app name X, package p and Android 13, this yields X/3.1.0
        // (p;build:147;Android 13) okhttp/4.9.3.
        String format = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s", Arrays.copyOf(objArr, 6));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // add() appends rather than replaces, so a request that already carries a User-Agent ends
        // up with both values.
        headers.add("User-Agent", format);
        // A new request cannot be built from a null URL, so the interceptor stops here with
        // IllegalStateException.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers builtHeaders = headers.build();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        // An empty tag map becomes the shared empty map; otherwise an unmodifiable copy is passed,
        // so later changes to the working map don't reach the request.
        if (linkedHashMap.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(linkedHashMap));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // The same URL, method and body are reused, so only the headers differ from the incoming
        // request.
        return chain.proceed(new Request(url,  method, builtHeaders, body, immutableTags));
    }
}

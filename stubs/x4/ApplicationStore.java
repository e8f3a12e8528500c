// Stand-in for Chucker's ChuckerInterceptor as its release build (library-no-op) has it: records nothing, passes
// each call on. The six-argument constructor is the Kotlin one with its default-argument mask.
package x4;

import android.content.Context;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ApplicationStore implements Interceptor {
    public ApplicationStore(Context context) {
    }

    public ApplicationStore(Context context, Object collector, Long maxContentLength, Set<String> headersToRedact,
            Boolean alwaysReadResponseBody, int defaultsMask) {
        this(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

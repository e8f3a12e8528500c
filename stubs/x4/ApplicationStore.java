// Stand-in under the name the code uses for Chucker's ChuckerInterceptor in its release build
// (library-no-op), which it hands each call to. The six-argument constructor is the Kotlin one
// with its default-argument mask.
package x4;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ApplicationStore implements Interceptor {
    private final ChuckerInterceptor interceptor;

    public ApplicationStore(Context context) {
        this.interceptor = new ChuckerInterceptor(context);
    }

    public ApplicationStore(Context context, Object collector, Long maxContentLength, Set<String> headersToRedact,
            Boolean alwaysReadResponseBody, int defaultsMask) {
        this(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }
}

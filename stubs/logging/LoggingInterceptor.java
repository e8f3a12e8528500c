// Stands in for OkHttp's HttpLoggingInterceptor under the name the code uses:
// the two-argument constructor is the Kotlin default-argument one, and level is R8's unboxed Level (ordinal + 1: 1 = NONE).
package logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptor implements Interceptor {
    public int level = 1;
    private final HttpLoggingInterceptor interceptor;

    public LoggingInterceptor(HttpLoggingInterceptor.Logger logger, int defaultsMask) {
        this.interceptor = (defaultsMask & 1) != 0 || logger == null
                ? new HttpLoggingInterceptor() : new HttpLoggingInterceptor(logger);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        interceptor.level(HttpLoggingInterceptor.Level.values()[level - 1]);
        return interceptor.intercept(chain);
    }
}

package app.remove.network;

import app.media.ez;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Doubles the chain's timeouts for enhance endpoints; other requests keep their timeouts.
 */
public final class EnhanceTimeoutInterceptor implements Interceptor {

  public EnhanceTimeoutInterceptor() {
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    ez.i(chain, "chain");
    HttpUrl httpUrl = chain.request().url();
    // Matches the api/v2 enhance routes that ApiService sends enhance calls to.
    if (StringsKt.contains(httpUrl.encodedPath(), "api/v2/enhance", false) || StringsKt.contains(httpUrl.encodedPath(), "api/v2/pro/enhance", false)) {
      si.a_2.b_2 logger = si.a_2.a;
      logger.l("LogService");
      logger.a("Update timeout for enhance image");

      // Each doubled timeout is based on the value returned by chain.connectTimeoutMillis(); for
      // example 30000 ms becomes 60000 ms.
      int time = chain.connectTimeoutMillis();
      return chain.withConnectTimeout(time * 2, TimeUnit.MILLISECONDS)
          .withReadTimeout(time * 2, TimeUnit.MILLISECONDS)
          .withWriteTimeout(time * 2, TimeUnit.MILLISECONDS)
          .proceed(chain.request());
    }
    return chain.proceed(chain.request());
  }
}

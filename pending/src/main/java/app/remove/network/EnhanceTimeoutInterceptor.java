package app.remove.network;

import app.media.ez;

import java.util.concurrent.TimeUnit;

import tf.HttpUrl;
import tf.Interceptor;
import tf.Response;

/**
 * Doubles the chain's timeouts for enhance endpoints; other requests keep their timeouts.
 */
public final class EnhanceTimeoutInterceptor implements Interceptor {

  public EnhanceTimeoutInterceptor() {
  }

  @Override
  public Response intercept(Chain chain) {
    ez.i(chain, "chain");
    HttpUrl httpUrl = chain.request().url;
    // Matches paths starting with api/v1 enhance routes, while ApiService sends enhance calls to
    // api/v2, which this check does not catch.
    if (if_.l_2.C(httpUrl.b(), "api/v1/enhance", false, 2) || if_.l_2.C(httpUrl.b(), "api/v1/pro/enhance", false, 2)) {
      si.a_2.b_2 logger = si.a_2.a;
      logger.l("LogService");
      logger.a("Update timeout for enhance image");

      // Each doubled timeout is based on the value returned by chain.e(); for example 30000 ms
      // becomes 60000 ms.
      int time = chain.e();
      return chain.b(time * 2, TimeUnit.MILLISECONDS)
          .d(time * 2, TimeUnit.MILLISECONDS)
          .a(time * 2, TimeUnit.MILLISECONDS)
          .proceed(chain.request());
    }
    return chain.proceed(chain.request());
  }
}

/*
 * Adds authentication headers to outgoing OkHttp requests that carry no Authorization header and
 * whose URL contains the base_endpoint string resource. When remote config enables App Check, it
 * sends the App Check token cached in the snap_edit preferences unless that token expires within
 * 60 seconds. Otherwise it fetches a new token, sends it and caches it. It then sends a bearer
 * JWT: the stored ACCESS_TOKEN, or a new token from TokenProvider when the stored expiry is under
 * 60 seconds away, in which case the new token and its expiry are saved. Every other request goes
 * on as a rebuilt copy with the same url, method, body, headers and tags.
 */
package app.remove.network;

import android.content.Context;

import config.AppConfigManager;
import app.model.AuthenticationToken;
import app.prefs.SharedPreferencesHelper;
import app.util.BooleanUtils;

import app.media.ez;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import ixvelio.app.remove.R;
import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Interceptor adding the App Check token and the JWT bearer token to requests sent to the app's
 * endpoint.
 */
public final class AuthTokenInterceptor implements Interceptor {
  public final Context context;
  public final TokenProvider tokenProvider;

  public AuthTokenInterceptor(TokenProvider tokenProvider, Context context) {
    this.tokenProvider = tokenProvider;
    this.context = context;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    ez.i(chain, "chain");
    // request and requestCopy are the same chain request. The checks below read request, and the
    // outgoing request is assembled from the url, method, body, tags and headers of requestCopy.
    Request request = chain.request();
    Request requestCopy = chain.request();
    Objects.requireNonNull(requestCopy);
    new LinkedHashMap();
    HttpUrl httpUrl = requestCopy.url();
    String method = requestCopy.method();
    RequestBody requestBody = requestCopy.body();
    Map tags;
    // Tags are copied into a mutable map so they survive into the rebuilt request, including a
    // TokenRefreshCallback tag set through ApiService.
    if (requestCopy.getTags$okhttp().isEmpty()) {
      tags = new LinkedHashMap();
    } else {
      tags = MapsKt.toMutableMap(requestCopy.getTags$okhttp());
    }
    Headers.Builder newBuilder = requestCopy.headers().newBuilder();
    final String authorization = request.headers().get("Authorization");
    // A request that already has a non-empty Authorization header skips all token work and only
    // gets rebuilt.
    if (authorization == null || authorization.length() == 0) {
      final String url = request.url().url().toString();
      ez.h(url, "request.url.toUrl().toString()");
      final String baseEndpoint = this.context.getString(R.string.base_endpoint);
      ez.h(baseEndpoint, "context.getString(R.string.base_endpoint)");
      // The match is a plain case-sensitive substring test on the full URL, so any URL that
      // contains base_endpoint anywhere qualifies.
      if (StringsKt.contains(url, baseEndpoint, false)) {
        if (BooleanUtils.isTrue(AppConfigManager.INSTANCE.getConfig().getEnableAppCheck())) {
          Context appContext = SharedPreferencesHelper.INSTANCE.getContext();
          // Without a preferences context the request cannot go on, because this branch ends in
          // throw null.
          if (appContext == null) {
            ez.t("instance");
            throw null;
          }
          String cachedToken = appContext.getSharedPreferences("snap_edit", 0).getString("APP_CHECK_TOKEN", null);
          boolean cachedTokenUsed = false;
          if (cachedToken != null && cachedToken.length() != 0) {
            boolean expiresSoon;
            try {
              // The cached token is reused only when the expiry read from it lies at least 60000
              // ms ahead. For example, an expiry 45 seconds away gives 45000 < 60000, so a new
              // token is fetched.
              expiresSoon = new t3.a_2(cachedToken).B.a().getTime() - Calendar.getInstance().getTimeInMillis() < 60000L;
            } catch (Exception e) {
              si.a_2.b_2 logger = si.a_2.a;
              logger.l("LogService");
              logger.e(e, "Unable to parse token ");
              // If parsing throws, expiresSoon stays false and the cached token is still sent.
              expiresSoon = false;
            }
            if (!expiresSoon) {
              newBuilder.add("X-Firebase-AppCheck", cachedToken);
              cachedTokenUsed = true;
            }
          }
          if (!cachedTokenUsed) {
            // Fetch a new App Check token, refreshing it when it is about to expire.
            Objects.requireNonNull(tokenProvider);
            String appCheckToken;
            if (BooleanUtils.isTrue(AppConfigManager.INSTANCE.getConfig().getEnableAppCheck())) {
              hb.c_2 tokenResult;
              try {
                tokenResult = r9.l_2.a(hb.d_2.b().a(false));
                // When a() on the first result is below 10000, the call is repeated with true;
                // otherwise the result from the call with false is used as is.
                if (tokenResult.a() < 10000L) {
                  si.a_2.a.a("Token is gonna expired soon, refresh it now");
                  tokenResult = r9.l_2.a(hb.d_2.b().a(true));
                } else {
                  si.a_2.a.a("Token looks good");
                }
              } catch (Exception e) {
                si.a_2.b_2 logger = si.a_2.a;
                logger.l("LogService");
                logger.e(e, "Unable to get firebase token");
                tokenResult = null;
              }
              // A failed fetch leaves an empty string, which is neither sent nor cached, so the
              // request goes out without the App Check header.
              appCheckToken = tokenResult == null ? null : tokenResult.b();
              if (appCheckToken == null) {
                appCheckToken = "";
              }
            } else {
              appCheckToken = null;
            }
            if (appCheckToken != null && appCheckToken.length() != 0) {
              newBuilder.add("X-Firebase-AppCheck", appCheckToken);
              Context preferencesContext = SharedPreferencesHelper.INSTANCE.getContext();
              if (preferencesContext == null) {
                ez.t("instance");
                throw null;
              }
              preferencesContext.getSharedPreferences("snap_edit", 0).edit().putString("APP_CHECK_TOKEN", appCheckToken)
                  .apply();
            }
          }
        }
        SharedPreferencesHelper prefs = SharedPreferencesHelper.INSTANCE;
        // A new JWT is created when the stored expiry is under 60 seconds away, for example an
        // expiry 30 s ahead gives 30000 < 60000. A missing expiry reads as 0, and the large
        // negative difference also triggers a new JWT.
        if (prefs.getContext().getSharedPreferences("snap_edit", 0).getLong("ACCESS_TOKEN_EXPIRED_AT", 0L)
            - Calendar.getInstance().getTimeInMillis() < 60000L) {
          AuthenticationToken token = tokenProvider.createToken();
          if (token == null) {
            // If TokenProvider returns no token, the original request goes out, so any App Check
            // header already added to newBuilder is not sent either.
            return chain.proceed(request);
          }
          String bearerValue = ez.r("Bearer ", token.token);
          ez.i(bearerValue, "value");
          newBuilder.add("Authorization", bearerValue);
          String accessToken = token.token;
          ez.i(accessToken, "value");
          // Saving the token and its expiry lets later requests reuse it through the else branch
          // until it comes within 60 seconds of expiry.
          prefs.putString(prefs.getContext(), "ACCESS_TOKEN", accessToken);
          long expiredAt = token.expiredAt;
          prefs.putLong(prefs.getContext(), "ACCESS_TOKEN_EXPIRED_AT", expiredAt);
        } else {
          String savedToken = prefs.getString(prefs.getContext(), "ACCESS_TOKEN");
          // A missing ACCESS_TOKEN still yields a header whose value is Bearer followed by an
          // empty token.
          String bearerValue = ez.r("Bearer ", savedToken == null ? "" : savedToken);
          ez.i(bearerValue, "value");
          newBuilder.add("Authorization", bearerValue);
        }
      }
    }
    if (httpUrl == null) {
      throw new IllegalStateException("url == null".toString());
    }
    Headers headers = newBuilder.build();
    byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
    Map immutableTags;
    // The tags are frozen as an empty map or as an unmodifiable copy before the Request is built.
    if (tags.isEmpty()) {
      immutableTags = MapsKt.emptyMap();
    } else {
      immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
      ez.h(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
    }
    return chain.proceed(new Request(httpUrl, method, headers, requestBody, immutableTags));
  }
}

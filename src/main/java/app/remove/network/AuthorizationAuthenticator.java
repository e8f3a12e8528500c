/*
 * Answers OkHttp authentication challenges with a new JWT. authenticate runs a coroutine block
 * through runBlocking on the calling thread. The block syncs the KronosClock and asks
 * TokenProvider for a token. It saves the token and its expiry in the snap_edit preferences under
 * ACCESS_TOKEN and ACCESS_TOKEN_EXPIRED_AT, the same keys that AuthTokenInterceptor reads. It then
 * returns a copy of the failed request whose Authorization header holds the new bearer token.
 */
package app.remove.network;

import android.content.Context;

import app.model.AuthenticationToken;

import app.media.CoroutineBuilders;
import app.media.ez;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import app.prefs.SharedPreferencesHelper;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import ze.Function2;

/**
 * Authenticator that creates a fresh access token, stores it and retries the request with a new
 * Authorization header.
 */
public final class AuthorizationAuthenticator implements Authenticator {

  public final TokenProvider tokenProvider;

  public AuthorizationAuthenticator(TokenProvider tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Request authenticate(Route route, Response response) {
    // The local class is the coroutine body. o and r each make a fresh block, and o runs its block
    // at once through w with Unit, where the work happens.
    @DebugMetadata(c = "ixvelio.app.remove.network.AuthorizationAuthenticator$authenticate$1", f = "AuthorizationAuthenticator.kt", l = {}, m = "invokeSuspend")
    final class AuthenticateBlock extends te.h implements Function2 {

      public AuthenticateBlock(Continuation<? super AuthenticateBlock> continuation) {
        super(2, (Continuation) continuation);
      }

      @Override
      public Object o(Object scope, Object continuation) {
        return new AuthenticateBlock((Continuation) continuation).w(Unit.INSTANCE);
      }

      @Override
      public final Continuation<Unit> r(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AuthenticateBlock((Continuation) continuation);
      }

      @Override
      public final Object w(Object result) {
        // A failure carried in result is rethrown before any token work starts.
        ResultKt.throwOnFailure(result);
        // The clock is synced on every challenge, not only when it has no time, so createToken
        // reads a freshly synced time.
        tokenProvider.tokenStore.sync();
        AuthenticationToken token = tokenProvider.createToken();
        // newRequest stays null when no token could be created. OkHttp treats a null result as
        // giving up and hands the challenge response to the caller.
        Request newRequest = null;
        if (token != null) {
          String accessToken = token.token;
          ez.i(accessToken, "value");
          Context context = SharedPreferencesHelper.INSTANCE.getContext();
          if (context == null) {
            ez.t("instance");
            throw null;
          }
          context.getSharedPreferences("snap_edit", 0).edit().putString("ACCESS_TOKEN", accessToken).apply();
          long expiredAt = token.expiredAt;
          context = SharedPreferencesHelper.INSTANCE.getContext();
          if (context == null) {
            ez.t("instance");
            throw null;
          }
          context.getSharedPreferences("snap_edit", 0).edit().putLong("ACCESS_TOKEN_EXPIRED_AT", expiredAt).apply();
          Request request = response.request();
          Objects.requireNonNull(request);
          LinkedHashMap linkedHashMap = new LinkedHashMap();
          HttpUrl httpUrl = request.url();
          String method = request.method();
          RequestBody requestBody = request.body();
          Map tags;
          // The tags are carried over so the retried request keeps them, such as a
          // TokenRefreshCallback.
          if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap();
          } else {
            tags = MapsKt.toMutableMap(request.getTags$okhttp());
          }
          Headers.Builder newBuilder = request.headers().newBuilder();
          // Calling removeAll before add replaces the rejected Authorization value instead of
          // sending two Authorization headers.
          newBuilder.removeAll("Authorization");
          String bearerValue = ez.r("Bearer ", token.token);
          ez.i(bearerValue, "value");
          newBuilder.add("Authorization", bearerValue);
          if (httpUrl == null) {
            throw new IllegalStateException("url == null".toString());
          }
          Headers headers = newBuilder.build();
          byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
          Map immutableTags;
          if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
          } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            ez.h(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
          }
          newRequest = new Request(httpUrl, method, headers, requestBody, immutableTags);
        }
        return newRequest;
      }
    }
    // runBlocking holds the OkHttp thread until the block finishes. Its result is cast to Request
    // and may be null.
    return (Request) CoroutineBuilders.runBlocking(null, new AuthenticateBlock(null), 1, null);
  }
}

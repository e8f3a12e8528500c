/*
 * Builds short-lived HS256 JWTs whose expiry is based on network time from a KronosClock, falling
 * back to the device clock. AuthTokenInterceptor and AuthorizationAuthenticator both call
 * createToken. Each of them treats a null return as having no token, and any exception leads to a
 * null return.
 */
package app.remove.network;

import android.content.Context;

import config.AppConfigManager;
import app.model.AuthenticationToken;
import com.lyft.kronos.KronosClock;

import app.media.ez;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;
import java.util.Objects;

import ixvelio.app.remove.R;

/**
 * Creates signed JWT access tokens for requests to the app server.
 */
public final class TokenProvider {
  public final KronosClock tokenStore;
  public final Context context;

  public TokenProvider(KronosClock tokenStore, Context context) {
    this.tokenStore = tokenStore;
    this.context = context;
  }

  public final AuthenticationToken createToken() {
    AuthenticationToken authenticationToken;
    try {
      // sync is tried only when no network time is cached. If there is still no time afterwards,
      // System.currentTimeMillis is used.
      if (tokenStore.getCurrentNtpTimeMs() == null) {
        tokenStore.sync();
      }
      Long createdAt = tokenStore.getCurrentNtpTimeMs();
      long currentTimeMillis = createdAt == null ? System.currentTimeMillis() : createdAt.longValue();
      Integer jwtDurationInMinutes = AppConfigManager.INSTANCE.getConfig().getJwtDurationInMinutes();
      // The lifetime in minutes comes from remote config and is 5 when unset. For example, 10
      // minutes gives expiresAt = now + 600000 ms, which also becomes the token's expiredAt.
      long expiresAt = currentTimeMillis + ((jwtDurationInMinutes == null ? 5 : jwtDurationInMinutes.intValue()) * 60000L);
      String compact = Jwts.builder().setSubject("ignore").claim("platform", "android").claim("version", "3.1.0").setExpiration(new Date(expiresAt)).signWith(SignatureAlgorithm.HS256, context.getString(R.string.api_key)).compact();
      ez.h(compact, "token");
      authenticationToken = new AuthenticationToken(compact, expiresAt);
    } catch (Exception e) {
      Objects.requireNonNull(si.a_2.a);
      si.a_2.c_2[] trees = si.a_2.c;
      int length = trees.length;
      int i = 0;
      while (i < length) {
        si.a_2.c_2 tree = trees[i];
        i++;
        tree.i(6, e);
      }
      authenticationToken = null;
    }
    return authenticationToken;
  }
}

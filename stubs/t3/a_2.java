// Stands in for auth0 JWTDecode's JWT (B = its payload, whose a() is getExpiresAt: the "exp" claim as a Date, or null).
package t3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;

public final class a_2 {
    public final Payload B;

    public a_2(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            // JWTDecode throws its DecodeException here, and for bad Base64 or JSON too.
            throw new IllegalArgumentException("The token has " + parts.length + " parts, not 3");
        }
        String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        this.B = new Payload(JsonParser.parseString(json).getAsJsonObject());
    }

    public static final class Payload {
        private final JsonObject claims;

        Payload(JsonObject claims) {
            this.claims = claims;
        }

        public Date a() {
            return claims.has("exp") ? new Date(claims.get("exp").getAsLong() * 1000L) : null;
        }
    }
}

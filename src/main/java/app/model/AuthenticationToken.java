/*
 * Holds a token string and its expiredAt number as an immutable value, with equality, hashing and
 * toString all covering both fields.
 */
package app.model;

import app.media.Intrinsics;

public final class AuthenticationToken {

    public final String token;

    public final long expiredAt;

    public AuthenticationToken(String token, long expiredAt) {
        this.token = token;
        this.expiredAt = expiredAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthenticationToken)) return false;
        AuthenticationToken authenticationToken = (AuthenticationToken) other;
        if (!Intrinsics.areEqual(this.token, authenticationToken.token)) return false;
        return this.expiredAt == authenticationToken.expiredAt;
    }

    @Override
    public int hashCode() {
        // Calls token.hashCode() directly, so a null token throws here. The result is
        // token.hashCode() * 31 plus Long.hashCode(expiredAt), and Long.hashCode XORs the upper
        // and lower 32 bits.
        int result = this.token.hashCode();
        return (result * 31) + Long.hashCode(this.expiredAt);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AuthenticationToken(token=");
        sb.append(this.token);
        sb.append(", expiredAt=");
        sb.append(this.expiredAt);
        sb.append(')');
        return sb.toString();
    }
}

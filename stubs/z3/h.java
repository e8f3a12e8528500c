// Stands in for Glide's Options (the decode options handed to a ResourceDecoder).
package z3;

public final class h {
}

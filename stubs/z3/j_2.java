// Stands in for Glide's ResourceDecoder (a = handles, b = decode).
package z3;

public interface j_2 {
    boolean a(Object model, h options);

    b4.w_2 b(Object model, int width, int height, h options);
}

// Stands in for Lottie's ValueParser (parse = c), over the m3.c_2 reader.
package l3;

public interface f0_2 {
    Object c(m3.c_2 reader, float scale) throws m3.b_2;
}

// Stands in for Lottie's ValueParser (parse = parseValue), over the m3.c_2 reader.
package animation;

public interface ValueParser {
    Object parseValue(m3.c_2 reader, float scale) throws m3.b_2;
}

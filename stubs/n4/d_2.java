// Stands in for Glide's ResourceTranscoder (a = transcode).
package n4;

public interface d_2 {
    b4.w_2 a(b4.w_2 resource, z3.h options);
}

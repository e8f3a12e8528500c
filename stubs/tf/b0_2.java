// Stands in for OkHttp's Request, as returned by tf.b_2.
package tf;

public final class b0_2 {
}

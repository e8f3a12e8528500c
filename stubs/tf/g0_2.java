// Stands in for OkHttp's Response, as handed to tf.b_2.
package tf;

public final class g0_2 {
}

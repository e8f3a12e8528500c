// Stands in for OkHttp's Route, as handed to tf.b_2.
package tf;

public final class i0_2 {
}

// Stands in for androidx.core.view.ViewPropertyAnimatorCompat under the name the code uses; the code
// only names the type (as the value type of v_2.a).
package m0;

public final class z_2 {
    private z_2() {
    }
}

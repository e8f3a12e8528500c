/*
 * Immutable holder of two values, the first bounded to androidx.fragment.app.v_2.
 */
package serial.objectid;

public class Pair<F extends androidx.fragment.app.v_2, S> {

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        super();
        this.first = first;
        this.second = second;
    }
}

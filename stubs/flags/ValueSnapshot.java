// Stands in for a Firebase measurement snapshot of an environment's values.
package flags;

public final class ValueSnapshot {
    public final Object values;

    public ValueSnapshot(Object values) {
        this.values = values;
    }
}

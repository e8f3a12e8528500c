package state;

/**
 * Stand-in for WorkManager's ConstraintListener under the name and method the code uses.
 */
public interface StateListener<T> {
    void onStateChanged(T state);
}

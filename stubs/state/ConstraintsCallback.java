package state;

import androidx.work.impl.constraints.WorkConstraintsCallback;

/**
 * Stand-in under the name the code uses for WorkManager's WorkConstraintsCallback.
 */
public interface ConstraintsCallback extends WorkConstraintsCallback {
}

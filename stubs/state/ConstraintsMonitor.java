package state;

import work.Logger;
import work.constraints.ConstraintController;

/**
 * Stand-in for WorkManager's WorkConstraintsTracker, which the controllers report to: it listens to
 * its controllers and tells whether any of them holds a work spec back.
 */
public final class ConstraintsMonitor implements ConstraintController.ConstraintListener {
    public static final String TAG = Logger.createTag("WorkConstraintsTracker");

    public final Object lock = new Object();
    public final ConstraintsCallback callback;
    private final ConstraintController<?>[] controllers;

    public ConstraintsMonitor(ConstraintsCallback callback, ConstraintController<?>... controllers) {
        this.callback = callback;
        this.controllers = controllers;
        for (ConstraintController<?> controller : controllers) {
            controller.callback = this;
        }
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                if (holdsBack(controller, workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getName()));
                    return false;
                }
            }
            return true;
        }
    }

    private static <T> boolean holdsBack(ConstraintController<T> controller, String workSpecId) {
        T value = controller.currentValue;
        return value != null && controller.isConstrained(value) && controller.matchingWorkSpecIds.contains(workSpecId);
    }
}

/*
 * Base class for one kind of work constraint: it keeps the ids of work specs needing the
 * constraint, listens to a shared tracker for the current value, and reports to one listener
 * whether those specs may run. replace sets the id list and attaches to or detaches from the
 * tracker; each tracker update flows through onStateChanged into updateCallback. Subclasses supply
 * hasConstraint to pick specs and isConstrained to judge a value.
 */
package work.constraints;

import model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import state.ConstraintsCallback;
import state.ConstraintsMonitor;
import state.StateListener;
import trackers.ConstraintTracker;
import work.Logger;

public abstract class ConstraintController<T> implements StateListener<T> {
    /**
     * Rebuilt as a whole by replace; while it is empty, updateCallback reports nothing.
     */
    public final List<String> matchingWorkSpecIds;
    public ConstraintListener callback;
    /**
     * Last value seen from the tracker; it stays null until the first update, and a null value is
     * reported as not met.
     */
    public T currentValue;
    public ConstraintTracker<T> tracker;

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.matchingWorkSpecIds = new ArrayList();
        this.tracker = tracker;
    }

    @Override
    public void onStateChanged(T t) {
        this.currentValue = t;
        updateCallback(this.callback, t);
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(T t);

    public void replace(Iterable<WorkSpec> iterable) {
        this.matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : iterable) {
            if (hasConstraint(workSpec)) {
                this.matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (this.matchingWorkSpecIds.isEmpty()) {
            // With no matching specs the controller detaches itself from the tracker.
            this.tracker.removeListener(this);
        } else {
            ConstraintTracker<T> constraintTracker = this.tracker;
            synchronized (constraintTracker.lock) {
                // add returns false if this controller is already registered, so a repeated
                // replace neither restarts tracking nor pushes the state twice.
                if (constraintTracker.listeners.add(this)) {
                    // the first listener starts tracking with a fresh initial state
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    // Hands the newly added listener the tracker's current state at once rather
                    // than waiting for the next change.
                    onStateChanged(constraintTracker.currentState);
                }
            }
        }
        // Reports again even when nothing was pushed above, so the listener learns the outcome for
        // the new id list.
        updateCallback(this.callback, this.currentValue);
    }

    public final void updateCallback(ConstraintListener constraintListener, T t) {
        if (!(this.matchingWorkSpecIds.isEmpty() || constraintListener == null)) {
            // A null value and one that isConstrained rejects both count as not met; the listener
            // must be a ConstraintsMonitor, since it is cast without a check.
            if (t != null && !isConstrained(t)) {
                List<String> workSpecIds = this.matchingWorkSpecIds;
                ConstraintsMonitor monitor = (ConstraintsMonitor) constraintListener;
                synchronized (monitor.lock) {
                    ArrayList<String> list = new ArrayList<>();
                    for (String workSpecId : workSpecIds) {
                        // Only ids whose every constraint the monitor finds met go into the list,
                        // so a spec held back by another constraint stays out.
                        if (monitor.areAllConstraintsMet(workSpecId)) {
                            Logger.get().debug(ConstraintsMonitor.TAG, String.format("Constraints met for %s", workSpecId));
                            list.add(workSpecId);
                        }
                    }
                    ConstraintsCallback constraintsCallback = monitor.callback;
                    if (constraintsCallback != null) {
                        constraintsCallback.onAllConstraintsMet(list);
                    }
                }
            } else {
                List<String> workSpecIds = this.matchingWorkSpecIds;
                ConstraintsMonitor monitor = (ConstraintsMonitor) constraintListener;
                synchronized (monitor.lock) {
                    ConstraintsCallback constraintsCallback = monitor.callback;
                    if (constraintsCallback != null) {
                        // The whole id list is reported as not met without consulting the monitor.
                        constraintsCallback.onAllConstraintsNotMet(workSpecIds);
                    }
                }
            }
        }
    }

    public interface ConstraintListener {
    }

}

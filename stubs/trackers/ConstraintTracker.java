package trackers;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;

import state.StateListener;
import work.Logger;

/**
 * Stand-in for WorkManager's ConstraintTracker with the lock, listeners and state that the
 * controllers reach as fields. The tracking itself is WorkManager's own tracker, whose states are
 * converted and handed to the listeners.
 */
public class ConstraintTracker<T> implements ConstraintListener<Object> {
    public static final String TAG = Logger.createTag("ConstraintTracker");

    public final Object lock = new Object();
    /**
     * This stub has no addListener. WorkManager's tracker adds the listener, starts tracking when
     * the first one is added and hands it the current state at once.
     */
    public final Set<StateListener<T>> listeners = new LinkedHashSet<>();
    public T currentState;

    private final androidx.work.impl.constraints.trackers.ConstraintTracker<Object> tracker;
    private final Function<Object, T> convert;

    @SuppressWarnings("unchecked")
    public <R> ConstraintTracker(androidx.work.impl.constraints.trackers.ConstraintTracker<R> tracker, Function<R, T> convert) {
        this.tracker = (androidx.work.impl.constraints.trackers.ConstraintTracker<Object>) tracker;
        this.convert = (Function<Object, T>) convert;
    }

    public T getInitialState() {
        Object state = tracker.getInitialState();
        return state == null ? null : convert.apply(state);
    }

    public void startTracking() {
        tracker.addListener(this);
    }

    public void removeListener(StateListener<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                tracker.removeListener(this);
            }
        }
    }

    @Override
    public void onConstraintChanged(Object state) {
        synchronized (lock) {
            currentState = state == null ? null : convert.apply(state);
            for (StateListener<T> listener : new ArrayList<>(listeners)) {
                listener.onStateChanged(currentState);
            }
        }
    }
}

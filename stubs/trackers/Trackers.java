package trackers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import state.NetworkState;

/**
 * Stand-in for WorkManager's Trackers, whose trackers the controllers read as fields: one each over
 * WorkManager's battery-charging and network-state trackers.
 */
public final class Trackers {
    private static Trackers instance;

    /**
     * Only the charging and network trackers are wrapped here, while WorkManager's Trackers also
     * holds battery-not-low and storage-not-low trackers.
     */
    public final ConstraintTracker<Boolean> chargingTracker;
    public final ConstraintTracker<NetworkState> networkStateTracker;

    private final androidx.work.impl.constraints.trackers.Trackers trackers;

    private Trackers(androidx.work.impl.constraints.trackers.Trackers trackers) {
        this.trackers = trackers;
        chargingTracker = new ConstraintTracker<Boolean>(trackers.getBatteryChargingTracker(), charging -> charging);
        networkStateTracker = new ConstraintTracker<NetworkState>(trackers.getNetworkStateTracker(), NetworkState::new);
    }

    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        androidx.work.impl.constraints.trackers.Trackers trackers =
                androidx.work.impl.constraints.trackers.Trackers.getInstance(context, taskExecutor);
        if (instance == null || instance.trackers != trackers) {
            instance = new Trackers(trackers);
        }
        return instance;
    }
}

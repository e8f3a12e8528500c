/*
 * Controller for work whose required network type is METERED, fed by the shared network state
 * tracker.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import model.WorkSpec;

import state.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import trackers.Trackers;
import work.Logger;
import androidx.work.NetworkType;

public class NetworkMeteredController extends ConstraintController<NetworkState> {
    public static final String TAG;

    static {
        TAG = Logger.createTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // Before API 26 any connected network passes and a debug line is logged on every check;
        // from 26 the network must be both connected and metered, so a connected unmetered network
        // holds the work back.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !state.isConnected;
        } else if (!state.isConnected || !state.isMetered) {
            return true;
        } else {
            return false;
        }
    }
}

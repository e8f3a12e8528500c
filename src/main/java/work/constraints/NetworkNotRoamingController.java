/*
 * Controller for work whose required network type is NOT_ROAMING, fed by the shared network state
 * tracker.
 */
package work.constraints;

import android.content.Context;

import model.WorkSpec;

import state.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import trackers.Trackers;
import work.Logger;
import androidx.work.NetworkType;

public class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    static {
        Logger.createTag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // The work may run only when connected and not roaming; being disconnected or roaming each
        // holds it back, on every API level.
        return (state.isConnected && state.isNotRoaming) ? false : true;
    }
}

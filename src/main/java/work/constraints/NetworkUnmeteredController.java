/*
 * Controller for work that needs an unmetered network, fed by the shared network state tracker.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import model.WorkSpec;

import state.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import trackers.Trackers;
import androidx.work.NetworkType;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        NetworkType networkType = workSpec.constraints.requiredNetworkType;
        if (networkType == NetworkType.UNMETERED) {
            return true;
        }
        // TEMPORARILY_UNMETERED counts only from API 30; on older versions such specs are not
        // matched by this controller.
        if (Build.VERSION.SDK_INT < 30 || networkType != NetworkType.TEMPORARILY_UNMETERED) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // Any connected network not reported as metered passes, with no split by API level.
        return !state.isConnected || state.isMetered;
    }
}

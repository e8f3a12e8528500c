/*
 * Controller for work that needs a connected network of any kind, judged from the shared network
 * state tracker.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import model.WorkSpec;

import state.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import trackers.Trackers;
import androidx.work.NetworkType;

public class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // Before API 26 only connectivity is checked; from 26 the network must also be validated,
        // so a connected but unvalidated network still holds the work back.
        if (Build.VERSION.SDK_INT < 26) {
            return !state.isConnected;
        }
        return !state.isConnected || !state.isValidated;
    }
}

/*
 * Constraint controller for work that requires charging, fed by the shared charging tracker.
 */
package work.constraints;

import android.content.Context;

import model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import trackers.Trackers;

public class ChargingController extends ConstraintController<Boolean> {
    public ChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).chargingTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging;
    }

    @Override
    public boolean isConstrained(Boolean bool) {
        // A true charging state means not constrained, while false holds the work back.
        return !bool;
    }
}

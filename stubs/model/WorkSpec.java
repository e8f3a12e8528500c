package model;

import androidx.work.NetworkType;

/**
 * Stand-in for WorkManager's WorkSpec with the fields that the constraint controllers read, taken
 * from WorkManager's own Constraints.
 */
public final class WorkSpec {
    public final String id;
    public final Constraints constraints;

    public WorkSpec(String id, androidx.work.Constraints constraints) {
        this.id = id;
        this.constraints = new Constraints(constraints);
    }

    public static final class Constraints {
        public final boolean requiresCharging;
        public final NetworkType requiredNetworkType;

        Constraints(androidx.work.Constraints constraints) {
            this.requiresCharging = constraints.requiresCharging();
            this.requiredNetworkType = constraints.getRequiredNetworkType();
        }
    }
}

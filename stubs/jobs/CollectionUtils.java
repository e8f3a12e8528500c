package jobs;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Stand-in under the name the code uses for kotlinx.coroutines' SupervisorJob, default-argument form (mask bit 1: no parent). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static CompletableJob supervisorJob$default(Job parent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            parent = null;
        }
        return SupervisorKt.SupervisorJob(parent);
    }
}

package androidx.lifecycle;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stand-in under the name the code uses for kotlinx.coroutines.SupervisorKt.SupervisorJob$default:
 * mask bit 1 leaves the parent null.
 */
public final class o_2 {
    private o_2() {
    }

    public static CompletableJob a(Job parent, int mask) {
        if ((mask & 1) != 0) {
            parent = null;
        }
        return SupervisorKt.SupervisorJob(parent);
    }
}

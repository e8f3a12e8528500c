/*
 * Shared constants for the semaphore: the spin count, the segment size, and marker symbols that
 * tag slot states.
 */
package sync.semaphore;

import kotlinx.coroutines.internal.Symbol;

import system.SystemProps;

public final class SemaphoreConstants {

    /**
     * Looked up under the given property key with 100 passed as the default.
     */
    public static final int MAX_SPIN_CYCLES = SystemProps.getInt("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12, null);

    /**
     * Each marker is a distinct object, so a slot's state can be told apart by reference
     * comparison.
     */
    public static final Symbol PERMIT = new Symbol("PERMIT");
    public static final Symbol TAKEN = new Symbol("TAKEN");
    public static final Symbol BROKEN = new Symbol("BROKEN");
    public static final Symbol CANCELLED = new Symbol("CANCELLED");

    public static final int SEGMENT_SIZE = SystemProps.getInt("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12, null);
}

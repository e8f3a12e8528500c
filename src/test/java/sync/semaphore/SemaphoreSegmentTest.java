package sync.semaphore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SemaphoreSegmentTest {
    /** With no system property set, the limits are kotlinx's defaults and a segment holds that many slots. */
    @Test
    public void limitsDefaultAndSegmentsHoldThatManySlots() {
        assertEquals(100, SemaphoreConstants.MAX_SPIN_CYCLES);
        // Segment 1 links to segment 0 as its predecessor; the length of its slot array is the
        // segment size.
        assertEquals(16, new SemaphoreSegment(1, new SemaphoreSegment(0, null, 2), 2).slots.length());
    }
}

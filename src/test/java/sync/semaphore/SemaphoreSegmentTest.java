package sync.semaphore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SemaphoreSegmentTest {
    @Test
    public void segmentsChainWithSlotsOfTheConfiguredSize() {
        SemaphoreSegment first = new SemaphoreSegment(0, null, 2);
        SemaphoreSegment second = new SemaphoreSegment(1, first, 2);

        assertEquals(16, SemaphoreConstants.SEGMENT_SIZE);
        assertEquals(100, SemaphoreConstants.MAX_SPIN_CYCLES);
        assertEquals(SemaphoreConstants.SEGMENT_SIZE, second.slots.length());
        assertEquals(SemaphoreConstants.SEGMENT_SIZE, second.getSegmentSize());
        assertSame(first, second.prev);
        assertEquals("SemaphoreSegment[id=1, hashCode=" + second.hashCode() + "]", second.toString());
        assertNotEquals(SemaphoreConstants.PERMIT, SemaphoreConstants.TAKEN);
        assertEquals("<BROKEN>", SemaphoreConstants.BROKEN.toString());
    }
}

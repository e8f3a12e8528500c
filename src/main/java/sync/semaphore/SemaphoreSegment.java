/*
 * One node in the semaphore's linked chain of segments, holding a fixed number of atomically
 * updated slots. Its id, predecessor and pointer count go to the Segment base class.
 */
package sync.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import concurrent.Segment;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    public AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // The array length equals getSegmentSize(), so both stay in step with SEGMENT_SIZE.
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public int getSegmentSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public String toString() {
        // Shows the segment id and identity hash, not the contents of the slots.
        StringBuilder builder = new StringBuilder("SemaphoreSegment[id=");
        builder.append(this.id);
        builder.append(", hashCode=");
        builder.append(hashCode());
        builder.append(']');
        return builder.toString();
    }
}

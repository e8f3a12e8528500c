package concurrent;

/**
 * Stand-in for kotlinx.coroutines' internal Segment, whose id the code reads as a field: one node
 * of a linked list of slot arrays, with its id, its predecessor and a count of the pointers to it.
 */
public abstract class Segment<S extends Segment<S>> {
    public final long id;
    public S prev;
    public int pointers;

    protected Segment(long id, S prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }

    public abstract int getSegmentSize();
}

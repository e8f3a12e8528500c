/*
 * Each call goes to Kotlin's own array iterator.
 */
package af;

import java.util.Iterator;
import kotlin.jvm.internal.ArrayIteratorKt;

/** Stand-in under the name the code uses for kotlin.jvm.internal.ArrayIterator (via ArrayIteratorKt.iterator). */
public final class a_2<T> implements Iterator<T> {
    private final Iterator<T> iterator;

    public a_2(T[] array) {
        this.iterator = ArrayIteratorKt.iterator(array);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}

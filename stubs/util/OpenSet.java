package util;

import io.reactivex.rxjava3.internal.util.OpenHashSet;

/**
 * Stand-in for RxJava's OpenHashSet, which the code reads through its key table as a field: the
 * set is RxJava's own, and keys is its table after each change (empty slots are null).
 */
public final class OpenSet<T> {
    private final OpenHashSet<T> set = new OpenHashSet<>();

    public Object[] keys = set.keys();

    public boolean add(T value) {
        boolean added = set.add(value);
        keys = set.keys();
        return added;
    }
}

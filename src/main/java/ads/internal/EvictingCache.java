/*
 * A map bounded by its owning SignalCache's capacity; LinkedHashMap calls removeEldestEntry after
 * each insert.
 */
package ads.internal;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EvictingCache extends LinkedHashMap {

    public final SignalCache owner;

    public EvictingCache(SignalCache signalCache) {
        this.owner = signalCache;
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry entry) {
        synchronized (this.owner) {
            // With capacity 2, a third insert gives size 3: the eldest key and the second item of
            // its Pair value go to the owner's evicted list, and returning true drops that entry.
            if (size() <= this.owner.capacity) {
                return false;
            }
            this.owner.evicted.add(new Pair((String) entry.getKey(), (String) ((Pair) entry.getValue()).second));
            return size() > this.owner.capacity;
        }
    }
}

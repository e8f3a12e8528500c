/*
 * Checks that EvictingCache, filled one past its SignalCache owner's capacity, keeps capacity
 * entries, drops the eldest key and hands that key with the second element of its value pair to
 * the owner's evicted queue.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import app.media.SignalReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvictingCacheTest {
    @Test
    public void dropsTheEldestEntryPastTheOwnersCapacity() {
        SignalCache owner = new SignalCache(new SignalReporter());
        EvictingCache cache = new EvictingCache(owner);
        // The loop runs capacity + 1 times, i from 0 to capacity inclusive, so exactly one entry
        // must go; with a capacity of 3, id0 to id3 go in and id0 is dropped.
        for (int i = 0; i <= owner.capacity; i++) {
            cache.put("id" + i, new Pair(1000L + i, "json" + i));
        }
        assertEquals(owner.capacity, cache.size());
        assertFalse(cache.containsKey("id0"));
        assertTrue(cache.containsKey("id" + owner.capacity));
        assertEquals(1, owner.evicted.size());
        Pair dropped = (Pair) owner.evicted.peek();
        assertEquals("id0", dropped.first);
        assertEquals("json0", dropped.second);
    }
}

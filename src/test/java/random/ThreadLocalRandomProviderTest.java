/*
 * Checks that ThreadLocalRandomProvider hands out the calling thread's ThreadLocalRandom and that
 * nextInt(6) stays within 0 to 5 over 200 draws.
 */
package random;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Kotlin's Random asks android.os.Build for the platform, so it runs on the Android host.
@RunWith(RobolectricTestRunner.class)
public class ThreadLocalRandomProviderTest {
    @Test
    public void drawsFromTheThreadsOwnGenerator() {
        ThreadLocalRandomProvider provider = new ThreadLocalRandomProvider();
        // assertSame holds because ThreadLocalRandom.current() returns the same instance each time
        // on one thread.
        assertSame(ThreadLocalRandom.current(), provider.getRandom());

        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            int value = provider.nextInt(6);
            assertTrue(value >= 0 && value < 6);
            seen.add(value);
        }
        // More than one distinct value among 200 draws rules out a constant result; with six
        // outcomes a chance failure is vanishingly unlikely.
        assertTrue(seen.size() > 1);
    }
}

package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import platform.RandomSource;

// Random provider that delegates to [ThreadLocalRandom.current].
//
// Characteristics:
// - Non-cryptographic PRNG
// - Not intended for security-sensitive operations
public final class ThreadLocalRandomProvider extends RandomSource {

    /**
     * Each thread gets its own generator instance, so callers should not cache the returned Random
     * across threads.
     */
    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}

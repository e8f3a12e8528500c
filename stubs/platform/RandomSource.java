package platform;

import kotlin.random.Random;

/**
 * Stand-in for Kotlin's platform random base (kotlin.random.AbstractPlatformRandom, internal to the
 * standard library): a kotlin.random.Random whose bits come from the java.util.Random that a
 * subclass supplies.
 */
public abstract class RandomSource extends Random {
    public abstract java.util.Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        return bitCount == 0 ? 0 : getRandom().nextInt() >>> (32 - bitCount);
    }
}

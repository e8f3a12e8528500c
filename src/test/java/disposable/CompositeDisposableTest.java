/*
 * Checks CompositeDisposable.dispose against members placed straight into its disposables field,
 * an RxJava OpenHashSet. Each member is disposed once, even when dispose is called twice. Every
 * member is still disposed when one of them throws. A single failure is rethrown as itself, while
 * several come back together in one CompositeException.
 */
package disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import io.reactivex.rxjava3.exceptions.CompositeException;

import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CompositeDisposableTest {
    /**
     * Fills the set directly rather than through an add method, so these tests rely only on
     * dispose and on the field being reachable from this package.
     */
    private static CompositeDisposable of(Disposable... members) {
        CompositeDisposable composite = new CompositeDisposable();
        composite.disposables = new OpenHashSet<>();
        for (Disposable member : members) {
            composite.disposables.add(member);
        }
        return composite;
    }

    @Test
    public void disposesEveryMemberOnce() {
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        CompositeDisposable composite = of(first::incrementAndGet, second::incrementAndGet);

        composite.dispose();
        // The second call disposes nothing more, as the counts of 1 show.
        composite.dispose();

        assertEquals(1, first.get());
        assertEquals(1, second.get());
    }

    @Test
    public void oneFailureIsRethrownAfterAllAreDisposed() {
        IllegalStateException boom = new IllegalStateException("boom");
        AtomicInteger other = new AtomicInteger();
        CompositeDisposable composite = of(() -> { throw boom; }, other::incrementAndGet);
        try {
            composite.dispose();
            fail();
        } catch (IllegalStateException e) {
            assertSame(boom, e);
        }
        // The other member still ran although one threw. Set order is hash order, so this holds
        // whichever runs first.
        assertEquals(1, other.get());
    }

    @Test
    public void severalFailuresComeTogether() {
        CompositeDisposable composite = of(() -> { throw new IllegalStateException("a"); },
                () -> { throw new IllegalArgumentException("b"); });
        try {
            composite.dispose();
            fail();
        } catch (CompositeException e) {
            // Both exceptions are kept, one per throwing member.
            assertEquals(2, e.size());
        }
    }
}

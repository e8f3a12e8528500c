/*
 * Checks that DirectExecutor.INSTANCE runs a task immediately on the calling thread, and that an
 * exception thrown by the task reaches the caller of execute.
 */
package app.tasks;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class DirectExecutorTest {
    @Test
    public void runsOnTheCallingThreadAndPassesErrorsOn() {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        DirectExecutor.INSTANCE.execute(() -> ranOn.set(Thread.currentThread()));
        assertSame(Thread.currentThread(), ranOn.get());

        assertThrows(IllegalStateException.class, () -> DirectExecutor.INSTANCE.execute(() -> {
            throw new IllegalStateException();
        }));
    }
}

/*
 * Checks that DelayedProvider queues exactly one runnable on its executor, and that running it
 * completes the task that getTask returns.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AdTasksTest {
    @Test
    public void delayedProviderRunsItsSignalOnItsExecutor() {
        List<Runnable> queued = new ArrayList<>();
        PendingResult task = new DelayedProvider(new TaskConfig(), new TaskExecutor(queued::add), null).getTask();

        assertEquals(1, queued.size());
        queued.get(0).run();
        assertTrue(task.isDone());
    }
}

package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AdTasksTest {
    @Test
    public void branchCallableReadsItsSourceByType() {
        assertEquals("info", ((InfoResult) new BranchCallable(new InfoSource("info"), 0).call()).value);
        Object values = new Object();
        flags.ValueSnapshot snapshot = (flags.ValueSnapshot) new BranchCallable(new config.AppEnvironment(values), 1).call();
        assertEquals(values, snapshot.values);
    }

    @Test
    public void delayedProviderSubmitsItsSignalAsSource45() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        DelayedProvider provider = new DelayedProvider(new TaskConfig(), new TaskExecutor(queued::add), null);

        PendingResult task = provider.getTask();

        assertEquals(1, queued.size());
        queued.get(0).run();
        assertTrue(task.isDone());
        assertNull(task.get());
        assertEquals(45, provider.getCode());
    }
}

package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.media.FutureQueue;
import app.media.FutureUtils;
import app.media.SignalEngine;
import app.media.SignalFuture;

import org.junit.Test;

public class TaskRunnerTest {
    @Test
    public void returnsTheUsedEngineToTheFrontOfTheQueue() throws Exception {
        FutureQueue queue = new FutureQueue();
        queue.items.add(FutureUtils.immediate("waiting"));
        SignalManager manager = new SignalManager(null, queue, null);
        SignalEngine engine = (name, args) -> null;

        new TaskRunner(manager, new SignalEngine[] {engine}, 0).run();
        assertEquals(2, queue.items.size());
        assertSame(engine, ((SignalFuture) queue.items.peekFirst()).get());

        // No engine was taken: nothing goes back.
        new TaskRunner(manager, new SignalEngine[1], 0).run();
        assertEquals(2, queue.items.size());
    }
}

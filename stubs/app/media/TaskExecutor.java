// Stands in for the Google Mobile Ads SDK's ListeningExecutorService: submit() runs the task on
// the executor and gives its pending result.
package app.media;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskExecutor {
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public PendingResult submit(Callable<Object> task) {
        PendingResult result = new PendingResult(task);
        executor.execute(result);
        return result;
    }
}

package app.tasks;

import app.media.CoroutineResults;

import kotlinx.coroutines.CancellableContinuation;

import taskapi.PendingTask;
import taskapi.TaskCompletionListener;

/**
 * Bridges a task completion callback into a suspended continuation, resuming it exactly once per
 * completion.
 */
public final class TaskResultForwarder<TResult> implements TaskCompletionListener {

    public final CancellableContinuation<Object> source;

    public TaskResultForwarder(CancellableContinuation<Object> source) {
        this.source = source;
    }

    @Override
    public final void onComplete(PendingTask task) {
        Exception err = task.getException();
        if (err == null) {
            // A cancelled task reports no exception, so cancellation is checked only after the
            // exception is known to be null.
            if (task.isCanceled()) {
                source.cancel(null);
            } else {
                source.resumeWith(task.getResult());
            }
        } else {
            // resumes with a failure result wrapping the exception
            source.resumeWith(CoroutineResults.toThrowable(err));
        }
    }
}

/*
 * Completes a coroutine continuation from a finished Task by resuming with the result, resuming
 * with a failure, or cancelling it.
 */
package app.tasks;

import app.media.CoroutineResults;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskResultForwarder<TResult> implements OnCompleteListener {

    public final CancellableContinuation<Object> source;

    public TaskResultForwarder(CancellableContinuation<Object> source) {
        this.source = source;
    }

    @Override
    public final void onComplete(Task task) {
        // The exception is checked before isCanceled and getResult, so getResult is called only on
        // a task that neither failed nor was canceled.
        Exception err = task.getException();
        if (err == null) {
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

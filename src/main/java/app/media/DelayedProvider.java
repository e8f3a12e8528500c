/*
 * Each getTask call submits a new DelayedCallable holding this supplier to the stored executor;
 * getCode always returns 45.
 */
package app.media;

import android.content.Context;

public final class DelayedProvider implements ResultSupplier {
    public final TaskExecutor task;

    public DelayedProvider(TaskConfig taskConfig, TaskExecutor taskExecutor, Context context) {
        this.task = taskExecutor;
    }

    @Override
    public final PendingResult getTask() {
        return this.task.submit(new DelayedCallable(this));
    }

    @Override
    public final int getCode() {
        return 45;
    }
}

/*
 * Builds a new Engine on every get call from five provider values and a fresh TaskTracker.
 */
package app.media;

import android.content.Context;

import java.util.concurrent.Executor;

public final class EngineFactory implements Factory {
    public final Provider contextProvider;
    public final Provider executorProvider;
    public final Provider loggerProvider;
    public final Provider taskProvider;
    public final Provider storeProvider;

    public EngineFactory(Provider contextProvider, Provider executorProvider, Provider loggerProvider, Provider taskProvider, Provider storeProvider, Provider extraProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
        this.taskProvider = taskProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * Each provider value is cast to the type Engine needs, so a mismatched provider fails here
     * with ClassCastException and not when the factory is built.
     */
    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        EventLogger logger = (EventLogger) this.loggerProvider.get();
        TaskRunner taskRunner = (TaskRunner) this.taskProvider.get();
        ResultStore resultStore = (ResultStore) this.storeProvider.get();
        // A tracker is created for each Engine, so engines built here never share one.
        TaskTracker tracker = new TaskTracker();
        return new Engine(context, executor, logger, taskRunner, resultStore, tracker);
    }
}

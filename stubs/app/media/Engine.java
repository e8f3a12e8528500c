// Stands in for the Google Mobile Ads SDK's ad engine, built by EngineFactory from its
// dependencies.
package app.media;

import android.content.Context;

import java.util.concurrent.Executor;

public final class Engine {
    public final Context context;
    public final Executor executor;
    public final EventLogger logger;
    public final TaskRunner taskRunner;
    public final ResultStore resultStore;
    public final TaskTracker tracker;

    public Engine(Context context, Executor executor, EventLogger logger, TaskRunner taskRunner, ResultStore resultStore, TaskTracker tracker) {
        this.context = context;
        this.executor = executor;
        this.logger = logger;
        this.taskRunner = taskRunner;
        this.resultStore = resultStore;
        this.tracker = tracker;
    }
}

// Stands in for the Google Mobile Ads SDK's ad service, built by ServiceFactory from its
// dependencies.
package app.media;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdService {
    public final Context context;
    public final Executor executor;
    public final EventLogger logger;
    public final SettingsSnapshot settings;
    public final LocalStore store;
    public final TaskTracker tracker;
    public final Controller controller;

    public AdService(Context context, Executor executor, EventLogger logger, SettingsSnapshot settings, LocalStore store, TaskTracker tracker, Controller controller) {
        this.context = context;
        this.executor = executor;
        this.logger = logger;
        this.settings = settings;
        this.store = store;
        this.tracker = tracker;
        this.controller = controller;
    }
}

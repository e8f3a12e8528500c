/*
 * Builds a new AdService on every get call from provider values, a settings snapshot, a controller
 * and a fresh TaskTracker.
 */
package app.media;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory {
    public final Provider contextProvider;
    public final Provider storeProvider;
    public final Provider executorProvider;
    public final Provider loggerProvider;
    public final Provider settingsProvider;
    public final Provider controllerProvider;

    /**
     * Parameters come in the order context, executor, logger, settings, store, extra, controller,
     * which differs from the field order.
     */
    public ServiceFactory(Provider contextProvider, Provider executorProvider, Provider loggerProvider, Provider settingsProvider, Provider storeProvider, Provider extraProvider, Provider controllerProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        EventLogger logger = (EventLogger) this.loggerProvider.get();
        // The settings and controller providers are cast to concrete types and called directly
        // instead of through get. They must therefore be SettingsFactory and ControllerModule
        // instances, and a LazyProvider wrapper would throw ClassCastException.
        SettingsSnapshot settings = ((SettingsFactory) this.settingsProvider).get();
        LocalStore store = (LocalStore) this.storeProvider.get();
        TaskTracker tracker = new TaskTracker();
        Controller controller = ((ControllerModule) this.controllerProvider).provideController();
        return new AdService(context, executor, logger, settings, store, tracker, controller);
    }
}

/*
 * Builds the provider graph for the ad components. The context, settings holder and key are
 * null-checked and held as fixed instance providers. The task, poll, engine and client factories
 * are each wrapped in a LazyProvider unless already one, and each factory receives providers built
 * before it. Order matters: the engine factory needs the cache and poll providers, and the service
 * provider needs all the others.
 */
package app.media;

import android.content.Context;

import java.util.Objects;

public final class AdComponents {
    public final Provider contextProvider;
    public final Provider settingsProvider;
    public final Provider keyProvider;
    public final Provider cacheProvider;
    public final Provider pollProvider;
    public final Provider clientProvider;
    public final Provider serviceProvider;

    public AdComponents(ServiceConfig serviceConfig, Context context, String key, settings.SettingsHolder settingsHolder) {
        Objects.requireNonNull(context, "instance cannot be null");
        this.contextProvider = new InstanceProvider(context);
        Objects.requireNonNull(settingsHolder, "instance cannot be null");
        this.settingsProvider = new InstanceProvider(settingsHolder);
        Objects.requireNonNull(key, "instance cannot be null");
        this.keyProvider = new InstanceProvider(key);
        Provider provider = serviceConfig.taskSource;
        Object obj = LazyProvider.UNSET;
        TaskFactory taskFactory = new TaskFactory(provider, 3);
        // The same wrapped object is stored as cacheProvider and passed below as the engine's task
        // provider, so both paths share one provider.
        Provider lazyProvider = (Object) taskFactory instanceof LazyProvider ? taskFactory : new LazyProvider(taskFactory);
        this.cacheProvider = lazyProvider;
        PollFactory pollFactory = new PollFactory(serviceConfig.pollSource, 2);
        this.pollProvider = (Object) pollFactory instanceof LazyProvider ? pollFactory : new LazyProvider(pollFactory);
        // EngineFactory casts its fourth provider's value to TaskRunner and its fifth to
        // ResultStore, so cacheProvider must yield a TaskRunner and pollProvider a ResultStore.
        EngineFactory engineFactory = new EngineFactory(this.contextProvider, serviceConfig.executorProvider, serviceConfig.loggerProvider, lazyProvider, this.pollProvider, base.DefaultConfig.INSTANCE);
        this.clientProvider = (Object) engineFactory instanceof LazyProvider ? engineFactory : new LazyProvider(engineFactory);
        Provider clientFactory = new ClientFactory(this.contextProvider, this.settingsProvider, this.keyProvider, this.clientProvider, this.cacheProvider, this.pollProvider, serviceConfig.clientSource);
        this.serviceProvider = !(clientFactory instanceof LazyProvider) ? new LazyProvider(clientFactory) : clientFactory;
    }
}

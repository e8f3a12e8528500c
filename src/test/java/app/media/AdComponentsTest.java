package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsHolder;

@RunWith(RobolectricTestRunner.class)
public class AdComponentsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Executor executor = Runnable::run;
    private final EventLogger logger = new EventLogger();

    @Test
    public void adComponentsProvideInstancesAndShareLazyValues() {
        Object client = new Object();
        ServiceConfig config = new ServiceConfig(TaskRunner::new, ResultStore::new, () -> executor, () -> logger, () -> client);
        SettingsHolder settings = new SettingsHolder();

        AdComponents components = new AdComponents(config, context, "key", settings);

        assertSame(context, components.contextProvider.get());
        assertSame(settings, components.settingsProvider.get());
        assertEquals("key", components.keyProvider.get());
        assertSame(components.cacheProvider.get(), components.cacheProvider.get());
        Engine engine = (Engine) components.clientProvider.get();
        assertSame(engine, components.clientProvider.get());
        assertSame(context, engine.context);
        assertSame(executor, engine.executor);
        assertSame(logger, engine.logger);
        assertSame(components.cacheProvider.get(), engine.taskRunner);
        assertSame(components.pollProvider.get(), engine.resultStore);
        assertSame(client, components.serviceProvider.get());
    }

    @Test
    public void engineAndServiceFactoriesBuildFreshValues() {
        TaskRunner runner = new TaskRunner();
        ResultStore store = new ResultStore();
        EngineFactory engines = new EngineFactory(() -> context, () -> executor, () -> logger, () -> runner, () -> store, null);
        Engine first = (Engine) engines.get();
        Engine second = (Engine) engines.get();
        assertNotSame(first, second);
        assertNotSame(first.tracker, second.tracker);
        assertSame(runner, second.taskRunner);
        assertSame(store, second.resultStore);

        LocalStore local = new LocalStore();
        ServiceFactory services = new ServiceFactory(() -> context, () -> executor, () -> logger, new SettingsFactory(), () -> local, null, new ControllerModule());
        AdService service = (AdService) services.get();
        assertSame(context, service.context);
        assertSame(logger, service.logger);
        assertSame(local, service.store);
        assertTrue(service.settings != null && service.controller != null && service.tracker != null);
    }

    @Test
    public void switchFactoryPicksByKind() {
        assertEquals("rewarded_interstitial", new SwitchFactory(new AdConfigHolder(3), 3).get());
        assertEquals("rewarded", new SwitchFactory(new AdConfigHolder(1), 3).get());

        ConfigModel configModel = new ConfigModel();
        assertSame(configModel, ((ListWrapper) new SwitchFactory(() -> configModel, 0).get()).model);
        ProviderBase values = new ProviderBase() {
            @Override
            public Object get() {
                return "values";
            }
        };
        assertEquals("values", ((SetWrapper) new SwitchFactory(values, 1).get()).value);
        assertEquals("values", ((ImmutableSet) new SwitchFactory(values, 2).get()).value);
        model.ModelSource source = new model.ModelSource();
        assertSame(source, ((ModelWrapper) new SwitchFactory(() -> source, 4).get()).source);
    }
}

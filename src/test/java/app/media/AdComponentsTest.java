/*
 * Checks that AdComponents wires its providers so the engine reuses the same lazily made values
 * the providers return. It also checks that SwitchFactory names a rewarded format from a code.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsHolder;

@RunWith(RobolectricTestRunner.class)
public class AdComponentsTest {
    @Test
    public void adComponentsShareEachLazyValueWithTheEngine() {
        // Runs each task on the calling thread, so nothing happens in the background during the
        // test.
        Executor executor = Runnable::run;
        ServiceConfig config = new ServiceConfig(TaskRunner::new, ResultStore::new, () -> executor, EventLogger::new, Object::new);
        AdComponents components = new AdComponents(config, RuntimeEnvironment.getApplication(), "key", new SettingsHolder());

        // clientProvider returns one Engine on every get. That engine holds the very objects the
        // cache and poll providers return, not separate ones.
        Engine engine = (Engine) components.clientProvider.get();
        assertSame(engine, components.clientProvider.get());
        assertSame(components.cacheProvider.get(), engine.taskRunner);
        assertSame(components.pollProvider.get(), engine.resultStore);
        assertSame(components.serviceProvider.get(), components.serviceProvider.get());
    }

    @Test
    public void switchFactoryNamesTheRewardedFormatByItsCode() {
        // Code 3 against the factory's 3 gives rewarded_interstitial, while code 1 gives rewarded.
        assertEquals("rewarded_interstitial", new SwitchFactory(new AdConfigHolder(3), 3).get());
        assertEquals("rewarded", new SwitchFactory(new AdConfigHolder(1), 3).get());
    }
}

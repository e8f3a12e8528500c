package ads.internal;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.media.ConfigHolder;
import app.media.ContextHolder;
import app.media.ContextProvider;
import app.media.Provider;
import app.media.SignalReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderTest {
    @Test
    public void providesByKind() {
        Provider reporters = SignalReporter::new;
        assertTrue(new ServiceProvider(reporters, 0).get() instanceof SignalCache);

        Context context = RuntimeEnvironment.getApplication();
        ContextHolder holder = (ContextHolder) new ServiceProvider(new ContextProvider(context), 1).get();
        assertSame(context, holder.context);

        Object config = new Object();
        assertSame(config, new ServiceProvider(new ConfigHolder(config), 2).get());
    }
}

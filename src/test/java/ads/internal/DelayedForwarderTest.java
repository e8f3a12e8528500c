package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import app.media.ParamBundle;
import app.media.SignalReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelayedForwarderTest {
    @Test
    public void storesTheQueryInTheManagersCache() {
        SignalReporter reporter = new SignalReporter();
        SignalCache cache = new SignalCache(reporter);
        SignalManager manager = new SignalManager(RuntimeEnvironment.getApplication(), null, cache);
        ParamBundle bundle = new ParamBundle(reporter);

        for (int i = 0; i < cache.capacity; i++) {
            new DelayedForwarder(manager, "request" + i, "{}", bundle).run();
        }
        assertNull(reporter.lastPing);

        // One query past the capacity drops the eldest, which is reported as an overflow.
        new DelayedForwarder(manager, "request-last", "{}", bundle).run();
        Uri ping = Uri.parse(reporter.lastPing);
        assertEquals("ev", ping.getQueryParameter("action"));
        assertEquals("of", ping.getQueryParameter("e_r"));
        assertEquals("request0", ping.getQueryParameter("e_id"));
    }
}

package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebView;

import app.media.DeviceInfo;
import app.media.DeviceInfoProvider;
import app.media.VersionInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigCallableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildsTheDeviceInfo() {
        DeviceInfoProvider provider = new DeviceInfoProvider(context, new VersionInfo("afma-sdk-a-v1"));
        DeviceInfo info = (DeviceInfo) new ConfigCallable(provider, 1).call();

        assertEquals("afma-sdk-a-v1", info.versionName);
        assertEquals(context.getApplicationInfo().targetSdkVersion, info.targetSdkVersion);
        assertFalse(info.instantApp);
        // The app carries no full Mobile Ads SDK, nor its dynamite module.
        assertTrue(info.liteSdk);
        assertFalse(info.privilegedProcess);
        assertEquals(0, info.remoteVersion);
        assertEquals(0, info.localVersion);
    }

    @Test
    public void collectsViewSignals() throws Exception {
        SignalJsInterface js = new SignalJsInterface(new WebView(context));
        JSONObject signals = new JSONObject((String) new ConfigCallable(js, 0).call());
        assertEquals("window", signals.getJSONObject("frame").getString("relative_to"));
    }
}

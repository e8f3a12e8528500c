/*
 * Checks that ConfigCallable, given a DeviceInfoProvider and the int 1, returns a DeviceInfo with
 * the version name passed to VersionInfo and the application's own target SDK.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.media.DeviceInfo;
import app.media.DeviceInfoProvider;
import app.media.VersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigCallableTest {
    @Test
    public void buildsTheDeviceInfo() {
        Context context = RuntimeEnvironment.getApplication();
        // call() returns Object, hence the cast; the version string comes back unchanged as
        // versionName.
        DeviceInfo info = (DeviceInfo) new ConfigCallable(new DeviceInfoProvider(context, new VersionInfo("afma-sdk-a-v1")), 1).call();

        assertEquals("afma-sdk-a-v1", info.versionName);
        assertEquals(context.getApplicationInfo().targetSdkVersion, info.targetSdkVersion);
    }
}

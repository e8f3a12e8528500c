/*
 * Runs one of two lookups, picked by kind: kind 0 asks a SignalJsInterface for its view signals,
 * and any other kind reads package, device and version facts from a DeviceInfoProvider into a new
 * DeviceInfo.
 */
package ads.internal;

import android.content.pm.ApplicationInfo;

import util.DeviceChecks;

import app.media.DeviceInfoProvider;
import app.media.DeviceInfo;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.concurrent.Callable;

import core.AppContainer;
import wrapper.PackageWrapper;

public final class ConfigCallable implements Callable {

    public final int kind;

    public final Object source;

    public ConfigCallable(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        if (this.kind == 0) {
            return ((SignalJsInterface) this.source).getViewSignals();
        }
        DeviceInfoProvider provider = (DeviceInfoProvider) this.source;
        boolean isRestricted = PackageWrapper.of(provider.context).isRestricted();
        DeviceChecks deviceChecks = AppContainer.instance.deviceChecks;
        boolean contextCheck = DeviceChecks.checkContext(provider.context);
        String versionName = provider.versionInfo.versionName;
        boolean deviceCheck = DeviceChecks.checkDevice();
        ApplicationInfo applicationInfo = provider.context.getApplicationInfo();
        // A missing ApplicationInfo gives a target SDK of 0 rather than failing.
        int targetSdkVersion = applicationInfo == null ? 0 : applicationInfo.targetSdkVersion;
        // The remote and the local version of the ads dynamite module are both read for the same
        // context and passed, in that order, as the last two arguments.
        return new DeviceInfo(isRestricted, contextCheck, versionName, deviceCheck, targetSdkVersion, DynamiteModule.getRemoteVersion(provider.context, "com.google.android.gms.ads.dynamite"), DynamiteModule.getLocalVersion(provider.context, "com.google.android.gms.ads.dynamite"));
    }
}

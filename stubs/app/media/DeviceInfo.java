// Stands in for the Google Mobile Ads SDK's device-info signal: instant app, lite SDK, SDK version,
// privileged process, target API and the ads dynamite module's remote and local versions.
package app.media;

public class DeviceInfo {
    public final boolean instantApp;
    public final boolean liteSdk;
    public final String versionName;
    public final boolean privilegedProcess;
    public final int targetSdkVersion;
    public final int remoteVersion;
    public final int localVersion;

    public DeviceInfo(boolean instantApp, boolean liteSdk, String versionName, boolean privilegedProcess, int targetSdkVersion, int remoteVersion, int localVersion) {
        this.instantApp = instantApp;
        this.liteSdk = liteSdk;
        this.versionName = versionName;
        this.privilegedProcess = privilegedProcess;
        this.targetSdkVersion = targetSdkVersion;
        this.remoteVersion = remoteVersion;
        this.localVersion = localVersion;
    }
}

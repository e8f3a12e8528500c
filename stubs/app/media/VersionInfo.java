// Stands in for the Google Mobile Ads SDK's VersionInfoParcel: the SDK version it reports.
package app.media;

public class VersionInfo {
    public final String versionName;

    public VersionInfo(String versionName) {
        this.versionName = versionName;
    }
}

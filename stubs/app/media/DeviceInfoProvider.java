// Stands in for the Google Mobile Ads SDK's device-info signal source: the context it inspects and
// the SDK version it reports.
package app.media;

import android.content.Context;

public class DeviceInfoProvider {
    public final Context context;
    public final VersionInfo versionInfo;

    public DeviceInfoProvider(Context context, VersionInfo versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }
}

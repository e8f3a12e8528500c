// Stands in for Play services' resource-package lookup: the package that holds the app's
// resources, else the app's package name.
package config;

import android.content.Context;
import android.content.res.Resources;

public final class PackageResolver {
    private PackageResolver() {
    }

    public static String getPackageName(Context context) {
        try {
            return context.getResources().getResourcePackageName(
                    com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }
}

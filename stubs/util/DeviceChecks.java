// Stands in for the Google Mobile Ads SDK's AdUtil checks: whether only the lite SDK is present (no
// full ClientApi class) and whether this process is privileged (root or system).
package util;

import android.content.Context;
import android.os.Process;

public class DeviceChecks {
    public static boolean checkContext(Context context) {
        try {
            context.getClassLoader().loadClass("com.google.android.gms.ads.internal.ClientApi");
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }

    public static boolean checkDevice() {
        int uid = Process.myUid();
        return uid == 0 || uid == 1000;
    }
}

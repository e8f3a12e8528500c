package util;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.SharedPreferencesHelper;

/**
 * What the app knows of the install referrer and of earlier runs, from the preferences file
 * "snap_edit": the stored REFERRER, and whether this user ran the app before (saw the home screen's
 * tutorial or registered the device).
 */
public final class ReferrerStore {
    private ReferrerStore() {
    }

    public static SharedPreferences preferences() {
        return SharedPreferencesHelper.INSTANCE.getContext()
                .getSharedPreferences(SharedPreferencesHelper.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(SharedPreferences preferences, String key) {
        return preferences.getString(key, null);
    }

    public static boolean isOldUser() {
        SharedPreferences preferences = preferences();
        return preferences.getBoolean("HAD_SHOW_HOME_TUTORIAL", false)
                || preferences.getBoolean("REGISTERED_DEVICE_TOKEN", false);
    }
}

package util;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.SharedPreferencesHelper;

/**
 * What the app knows of the install referrer and of earlier runs, from the preferences file
 * "snap_edit": the stored REFERRER, and whether this is an install from before.
 */
public final class ReferrerStore {
    private ReferrerStore() {
    }

    /**
     * Every call reads the same private "snap_edit" file.
     */
    public static SharedPreferences preferences() {
        return SharedPreferencesHelper.INSTANCE.getContext()
                .getSharedPreferences(SharedPreferencesHelper.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(SharedPreferences preferences, String key) {
        // Null, not an empty string, when the key is absent.
        return preferences.getString(key, null);
    }

    /**
     * An install from before: the device is registered, or the home tutorial was seen before any
     * referrer was stored. A fresh install whose registration failed (its referrer stored, the
     * device not registered) is not one, so its next start registers.
     */
    public static boolean isOldUser() {
        SharedPreferences preferences = preferences();
        // A registered device is always old. Otherwise the tutorial must have been seen with no
        // referrer stored; a fresh install stores its referrer, so it fails this second test.
        return preferences.getBoolean("REGISTERED_DEVICE_TOKEN", false)
                || (preferences.getBoolean("HAD_SHOW_HOME_TUTORIAL", false) && getString(preferences, "REFERRER") == null);
    }
}

/*
 * Wraps one private SharedPreferences file with typed getters and setters, so every holder of a
 * store reads and writes the same values; each setter commits its own one-key edit.
 */
package repository;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value preferences: the SharedPreferences file "snap_edit" that the screens, the
 * network layer and the subscription check read and write (flags such as HAD_SHOW_HOME_TUTORIAL,
 * tokens, SUBSCRIPTION_* values, counters).
 */
public final class PreferenceStore {
    public static final String FILE_NAME = "snap_edit";

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // The application context is used so a store kept long does not hold an activity; every
        // store opens the same file, so their values are shared.
        this.preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value, but there is no failure report.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // Gives null when the key was never written, as there is no default parameter.
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}

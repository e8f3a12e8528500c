@file:JvmName("SharedPreferencesExt")

package app.media

import android.content.Context

/** Writes one flag to the preferences [file] (the app uses "snap_edit"). */
fun Context.putBoolean(file: String, mode: Int, key: String, value: Boolean) {
    // apply writes to disk in the background, and a read straight after already sees the new
    // value.
    getSharedPreferences(file, mode).edit().putBoolean(key, value).apply()
}

/** Reads one flag of the preferences [file]; a missing flag reads as [defaultValue]. */
fun Context.getBoolean(file: String, mode: Int, key: String, defaultValue: Boolean = false): Boolean =
    getSharedPreferences(file, mode).getBoolean(key, defaultValue)

package app.prefs

import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * Reads and writes the app's preferences file "snap_edit" (tokens and their expiry, among others).
 * [context] is the application's, as Koin was started with.
 */
object SharedPreferencesHelper {
    const val FILE_NAME = "snap_edit"

    /**
     * Looked up from Koin on every read, not cached. It throws before startKoin, or when no
     * Context is registered.
     */
    val context: Context
        get() = GlobalContext.getOrNull()?.getOrNull<Context>()
            ?: throw IllegalStateException("The application context is not known yet: Koin has not been started")

    fun putString(context: Context, key: String, value: String?) {
        // A null value removes the key, as SharedPreferences does.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun putLong(context: Context, key: String, value: Long) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }

    /**
     * A missing key reads as null.
     */
    fun getString(context: Context, key: String): String? =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null)
}

package premium

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import settings.SettingsRepository

/**
 * The user's premium state, the flag of [SettingsRepository] in the DataStore preferences. Without
 * a context the application's one from Koin is used; with none at all the user is not premium.
 */
object PremiumStatus {

    /** Reads the flag, blocking until it is read, and hands it to [callback] as well. */
    @JvmStatic
    fun isPremium(callback: ((Boolean) -> Unit)? = null, context: Context? = null): Boolean {
        val settings = settings(context)
        // runBlocking holds the calling thread until DataStore answers. Without settings it gives
        // false and reads nothing.
        val premium = settings != null && runBlocking { settings.isPremium() }
        // The callback runs on the caller's thread before the return.
        callback?.invoke(premium)
        return premium
    }

    /** isPremium with Kotlin's default-argument mask, as Java callers call it: bit 1 drops the callback, bit 2 the context. */
    @JvmStatic
    @JvmName("isPremium\$default")
    fun isPremiumDefault(callback: ((Boolean) -> Unit)?, context: Any?, mask: Int, marker: Any?): Boolean =
        isPremium(if (mask and 1 != 0) null else callback, if (mask and 2 != 0) null else context as Context?)

    @JvmStatic
    suspend fun setPremiumActive(active: Boolean, context: Context? = null) {
        val settings = settings(context)
            ?: throw IllegalStateException("No application context to keep the premium state in")
        settings.setPremiumActive(active)
    }

    private fun settings(context: Context?): SettingsRepository? {
        // Null when Koin isn't started or has no Context bound. Each call builds a new
        // SettingsRepository.
        val appContext = context ?: GlobalContext.getOrNull()?.getOrNull<Context>() ?: return null
        return SettingsRepository(appContext)
    }
}

package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.preferences.DataStoreDelegate
import app.datastore.preferences.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.File
import java.util.WeakHashMap

/**
 * The app's settings kept in the DataStore preferences file "settings": for now the premium flag,
 * which only a purchase that the billing service reports sets (BaseViewModel's subscription check).
 * A missing flag reads as not premium.
 */
class SettingsRepository(context: Context) {

    /**
     * Every repository on the same application shares one store.
     */
    val dataStore: DataStore<Preferences> = storeFor(context.applicationContext)

    val premium: Flow<Boolean> = dataStore.data.map { it[IS_PREMIUM] ?: false }

    /**
     * Reads the current value once.
     */
    suspend fun isPremium(): Boolean = premium.first()

    suspend fun setPremiumActive(active: Boolean) {
        // DataStore runs updates one at a time, so concurrent sets are not lost.
        dataStore.updateData { preferences -> preferences.edit { this[IS_PREMIUM] = active } }
    }

    companion object {
        const val FILE_NAME = "settings"

        @JvmField
        val IS_PREMIUM = booleanPreferencesKey("is_premium")

        private val stores = WeakHashMap<Context, DataStore<Preferences>>()

        /**
         * One DataStore per file in a process, as DataStore requires: one per application context,
         * each over its own files directory (a new test's application gets its own). An earlier
         * application's store stays open, so work that still holds that application finishes on it.
         */
        @Synchronized
        private fun storeFor(appContext: Context): DataStore<Preferences> = stores.getOrPut(appContext) {
            // SupervisorJob keeps one failed job from cancelling the store's scope. IO suits the
            // file reads and writes.
            DataStoreDelegate(
                PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
                    // Where preferencesDataStoreFile(FILE_NAME) puts it.
                    File(appContext.filesDir, "datastore/$FILE_NAME.preferences_pb")
                }
            )
        }
    }
}

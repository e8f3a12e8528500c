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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.File

/**
 * The app's settings kept in the DataStore preferences file "settings": for now the premium flag,
 * which only a purchase that the billing service reports sets (BaseViewModel's subscription check).
 * A missing flag reads as not premium.
 */
class SettingsRepository(context: Context) {

    val dataStore: DataStore<Preferences> = storeFor(context.applicationContext)

    val premium: Flow<Boolean> = dataStore.data.map { it[IS_PREMIUM] ?: false }

    suspend fun isPremium(): Boolean = premium.first()

    suspend fun setPremiumActive(active: Boolean) {
        dataStore.updateData { preferences -> preferences.edit { this[IS_PREMIUM] = active } }
    }

    companion object {
        const val FILE_NAME = "settings"

        @JvmField
        val IS_PREMIUM = booleanPreferencesKey("is_premium")

        private var owner: Context? = null
        private var store: DataStore<Preferences>? = null
        private var scope: CoroutineScope? = null

        /**
         * One DataStore per file in a process, as DataStore requires; a new application context
         * (a new test's application) gets a new one and the old one is closed.
         */
        @Synchronized
        private fun storeFor(appContext: Context): DataStore<Preferences> {
            store?.let { if (owner === appContext) return it }
            scope?.cancel()
            val newScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            val newStore = DataStoreDelegate(
                PreferenceDataStoreFactory.create(scope = newScope) {
                    // Where preferencesDataStoreFile(FILE_NAME) puts it.
                    File(appContext.filesDir, "datastore/$FILE_NAME.preferences_pb")
                }
            )
            owner = appContext
            scope = newScope
            store = newStore
            return newStore
        }
    }
}

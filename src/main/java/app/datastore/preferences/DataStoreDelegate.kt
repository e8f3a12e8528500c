package app.datastore.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

// Forwards to the wrapped DataStore and marks every updated value as frozen before it is returned.
class DataStoreDelegate(
    val delegate: DataStore<Preferences>,
) : DataStore<Preferences> by delegate {

    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData { data ->
            transform(data).also {
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") (it as MutablePreferences).freeze()
            }
        }
    }
}

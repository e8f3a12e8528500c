/*
 * Copies these preferences into a mutable set, applies the block, and returns that edited copy.
 */
package app.datastore.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend inline fun Preferences.edit(
    block: suspend MutablePreferences.() -> Unit,
): Preferences {
    return toMutablePreferences().apply { block() }
}

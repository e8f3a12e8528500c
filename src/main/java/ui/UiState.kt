package ui

import androidx.annotation.StringRes

/**
 * The loading state a screen shows over its content: nothing yet, hidden, a loading popup with a
 * message, or an upload's progress in percent. Screens react to the states they know, so it is
 * left open rather than sealed.
 */
abstract class UiState {
    object Initial : UiState()

    object Hidden : UiState()

    data class Loading(@StringRes val messageRes: Int) : UiState()

    /**
     * Percent of the upload done; as a data class, equal percents compare equal.
     */
    data class Progress(val progress: Int) : UiState()
}

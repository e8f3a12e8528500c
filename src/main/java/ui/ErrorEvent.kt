package ui

import event.BaseEvent

/** An error for the screen to show: its source, a message (null: the source's own) and the event to retry. */
sealed class ErrorEvent {
    /**
     * As a data class, two errors with equal source, message and retry compare equal.
     */
    data class Show(val source: ErrorSource, val message: String?, val retry: BaseEvent?) : ErrorEvent()
}

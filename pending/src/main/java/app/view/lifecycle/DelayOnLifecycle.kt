package app.view.lifecycle

import kotlinx.coroutines.delay

class DelayOnLifecycle(
    private val delayMillis: Long,
    private val action: () -> Unit,
) {

    // Waits for the given delay, then runs the action.
    suspend operator fun invoke() {
        // Zero or negative values do not wait.
        delay(delayMillis)
        // Never runs if the coroutine is cancelled during the delay.
        action()
    }

}

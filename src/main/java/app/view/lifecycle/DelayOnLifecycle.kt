package app.view.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayOnLifecycle(
    private val delayMillis: Long,
    private val action: () -> Unit,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    // Waits for the given delay, then runs the action.
    override suspend fun invoke(scope: CoroutineScope) {
        // Zero or negative values do not wait.
        delay(delayMillis)
        // Never runs if the coroutine is cancelled during the delay.
        action()
    }

}

package common

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [action] after [delayMillis] in the lifecycle scope of the nearest lifecycle owner of this
 * view or its parents; returns null, and runs nothing, when there is none.
 */
fun View.launchOnLifecycle(
    delayMillis: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    action: suspend () -> Unit
): Job? {
    // The owner is looked up on this view and its ancestors. Before any of them has an owner set,
    // the result is null and nothing is scheduled.
    val owner = ViewTreeLifecycleOwner.get(this) ?: return null
    // The job is cancelled when the owner's lifecycle is destroyed. That can happen during the
    // delay, so action may never run.
    return owner.lifecycleScope.launch(dispatcher) {
        delay(delayMillis)
        action()
    }
}

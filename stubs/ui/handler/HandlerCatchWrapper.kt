// Stands in for kotlinx.coroutines.android's HandlerDispatcher (as HandlerCallback) and its
// internal HandlerContext (built through the public asCoroutineDispatcher).
package ui.handler

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

typealias HandlerCallback = HandlerDispatcher

fun HandlerCatchWrapper(handler: Handler, name: String?, invokeImmediately: Boolean): HandlerDispatcher {
    val dispatcher = handler.asCoroutineDispatcher(name)
    return if (invokeImmediately) dispatcher.immediate else dispatcher
}

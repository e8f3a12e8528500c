/*
 * Builds Handlers for a looper, either plain ones or asynchronous ones. On API 28 and above it
 * calls createAsync by reflection; on older versions it tries a constructor that takes an async
 * flag. On first access the object also tries to wrap a main-looper async handler as a coroutine
 * dispatcher.
 */
package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    const val NONE = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Built eagerly on the main looper; any failure is swallowed
        val dispatcher: HandlerDispatcher? = runCatching {
            // runCatching turns any reflection failure into null, so initializing the object never
            // throws.
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler = if (!async) {
        Handler(looper)
    } else if (Build.VERSION.SDK_INT >= 28) {
        val method = Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
        method.invoke(null, looper) as Handler
    } else {
        try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}

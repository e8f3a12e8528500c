package util

import android.util.Log
import timber.log.Timber

/** The debug builds' extra Timber tree: every message, with its exception, to Android's log. */
object LogRedirect : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Log.println needs a tag; untagged messages get the app's own.
        Log.println(priority, tag ?: "IxveLio", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}

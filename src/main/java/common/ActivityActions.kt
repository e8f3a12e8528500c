@file:JvmName("ActivityActions")

package common

import android.app.Activity
import timber.log.Timber

/**
 * Called when a screen's long-running task (an enhance) has finished. Nothing in the code tells
 * what else it did, so it only records the event.
 */
fun onTaskFinished(activity: Activity) {
    // simpleName is empty for an anonymous activity class, which leaves the log line with no name.
    Timber.d("task finished on %s", activity.javaClass.simpleName)
}

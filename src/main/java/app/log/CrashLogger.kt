package app.log

import timber.log.Timber

/** The app's log, through Timber: [tag] names the tag of the next [log] line. */
object CrashLogger {
    @JvmStatic
    fun tag(tag: String) {
        // A tag set with Timber applies only to the next log call on the same thread.
        Timber.tag(tag)
    }

    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }
}

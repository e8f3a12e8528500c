package ixvelio.app.remove.customview

import timber.log.Timber

/** Writes this message to the service log (Timber). */
fun String.logService() {
    // Debug level under the "Service" tag; Timber drops it when no tree is planted.
    Timber.tag("Service").d(this)
}

/** Writes this exception to the service log (Timber) as an error. */
fun Throwable.logServiceException() {
    Timber.tag("Service").e(this)
}

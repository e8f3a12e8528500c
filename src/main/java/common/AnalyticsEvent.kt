package common

import android.os.Bundle

/** An analytics event that a toast logs (when shown, auto-dismissed or tapped closed): its name and parameters. */
class AnalyticsEvent(val name: String, val params: Bundle? = null) {
    /** The default-argument call as Java code makes it: bit 2 of [mask] leaves [params] at its default. */
    constructor(name: String, params: Bundle?, mask: Int) : this(name, if (mask and 2 != 0) null else params)
}

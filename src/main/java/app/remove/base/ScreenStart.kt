package app.remove.base

import android.app.Activity
import com.lyft.kronos.KronosClock
import org.koin.android.ext.android.get

// The two jobs every screen starts from ActivityHelper.onCreate, in the screen's lifecycleScope.

/** The screen's start check: the subscription is checked with the store (acknowledged, reported, saved). */
suspend fun runStartupChecks(activity: Activity) {
    (activity as? ActivityHelper)?.getViewModel()?.checkSubscriptionStatus()
}

/**
 * The screen's background sync: the app's clock (the time its auth tokens are stamped with) syncs
 * again in the background, as the application's start does (KronosClock.syncInBackground).
 */
suspend fun runBackgroundSync(activity: Activity) {
    // The clock comes from Koin through the activity; this throws if no KronosClock is defined.
    activity.get<KronosClock>().syncInBackground()
}

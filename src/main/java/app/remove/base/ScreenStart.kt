package app.remove.base

import android.app.Activity

// The two jobs every screen starts from ActivityHelper.onCreate, in the screen's lifecycleScope.

/** The screen's start check: the subscription is checked with the store (acknowledged, reported, saved). */
suspend fun runStartupChecks(activity: Activity) {
    (activity as? ActivityHelper)?.getViewModel()?.checkSubscriptionStatus()
}

/**
 * The screen's background sync. The app's own sync already runs once from the application
 * (CacheService.syncInBackground), so a screen has nothing more to sync.
 */
suspend fun runBackgroundSync(activity: Activity) {
}

package account

import android.content.Context
import ixvelio.app.remove.IxveLioApplication
import premium.PremiumStatus

/**
 * The user's current subscription as the app keeps it (BaseViewModel.saveSubscriptionDetail writes
 * it to the "snap_edit" preferences when Play Billing reports a purchase).
 */
object SubscriptionStatus {

    /** True while the user is premium within the subscription period that was bought. */
    @JvmStatic
    fun isTrialActive(): Boolean {
        // A missing expiry reads as 0, which is never later than now, so no stored period means
        // not active. The date and the premium flag must both hold.
        val expiredAt = prefs().getLong("SUBSCRIPTION_EXPIRED_AT", 0L)
        return expiredAt > System.currentTimeMillis() && PremiumStatus.isPremium()
    }

    /** The name of the plan the user is subscribed to; null when none. */
    @JvmStatic
    fun currentSubscription(): String? =
        prefs().getString("SUBSCRIPTION_TYPE", null)?.takeIf { it.isNotEmpty() && PremiumStatus.isPremium() }

    private fun prefs() =
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
}

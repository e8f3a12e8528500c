package config

import premium.PremiumStatus

/**
 * Premium status is read on every call, so the flag is never fixed at startup.
 */
object FeatureFlags {
    /** Whether enhancing goes to the pro endpoint (api/v2/pro/enhance): for premium users. */
    fun useNewEnhanceApi(): Boolean = PremiumStatus.isPremium()
}

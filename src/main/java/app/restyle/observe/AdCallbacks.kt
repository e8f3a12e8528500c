package app.restyle.observe

/** Ad callbacks the restyle screen hands to AdsService. */
object AdCallbacks {
    /** Nothing to do once the ad is done. */
    @JvmField
    val DEFAULT: () -> Unit = {}
}

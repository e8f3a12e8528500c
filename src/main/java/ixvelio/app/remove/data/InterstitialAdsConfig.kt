/*
 * Holds the Gson-parsed interstitial ad switches and counters. Derived properties gate each switch
 * on the master enable flag.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InterstitialAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("after_remove_times")
    val afterRemoveTimes: Int?,
    @SerializedName("on_click_save")
    val savedImagePopup: Boolean?,

    @SerializedName("on_enhancing")
    val onEnhancing: Boolean?,

    @SerializedName("after_restyle_times")
    val afterRestyleTimes: Int?,

    @SerializedName("at_first_restyle_time")
    val atFirstRestyleTime: Int?,


    ) {
    /**
     * This is true only when enable and savedImagePopup are both exactly true, so null counts as
     * off. savedImagePopup is read from the "on_click_save" key.
     */
    val savedImagePopupEnabled: Boolean
        get() = enable == true && savedImagePopup == true

    val enhanceImageEnabled: Boolean
        get() = enable == true && onEnhancing == true

    /**
     * The result is -1 whenever enable is not true or afterRemoveTimes is null. For example,
     * enable=true with afterRemoveTimes=4 gives 4, while enable=null gives -1.
     */
    val afterRemoveTimesCount: Int
        get() = if (enable == true) (afterRemoveTimes ?: -1) else -1

    companion object {
        /**
         * Every switch is off and every counter is -1, which matches the value
         * afterRemoveTimesCount reports when ads are off.
         */
        val defaultConfig =
            InterstitialAdsConfig(
                enable = false,
                afterRemoveTimes = -1,
                savedImagePopup = false,
                onEnhancing = false,
                afterRestyleTimes = -1,
                atFirstRestyleTime = -1
            )
    }
}

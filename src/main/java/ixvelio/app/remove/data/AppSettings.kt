package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * App-wide switches of the remote config: the interstitial before a removal pick and the session
 * count after which referrer users see no more ads. A missing switch parses as false.
 */
@Keep
data class AppSettings(
    @SerializedName("interstitial_ads_select_remove_object_image_enabled")
    val interstitialAdsSelectRemoveObjectImageEnabled: Boolean = false,
    @SerializedName("hide_ads_after_session")
    val hideAdsAfterSession: Int? = null,
)

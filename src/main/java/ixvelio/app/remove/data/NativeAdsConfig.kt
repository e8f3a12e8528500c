/*
 * Holds Gson-parsed native ad switches, and each derived property requires both the master enable
 * flag and its own placement flag.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NativeAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("home_banner")
    val homeBanner: Boolean?,
    @SerializedName("saved_image_popup")
    val savedImagePopup: Boolean?,
    @SerializedName("image_picker")
    val imagePicker: Boolean?,
) {
    /**
     * A null value in either flag yields false, for example enable=true with homeBanner=null.
     */
    val homeBannerEnabled: Boolean
        get() = enable == true && homeBanner == true

    val savedImagePopupEnabled: Boolean
        get() = enable == true && savedImagePopup == true

    val imagePickerEnabled: Boolean
        get() = enable == true && imagePicker == true
}

package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class NativeAdsConfig(
    @b_2("enable")
    val enable: Boolean?,
    @b_2("home_banner")
    val homeBanner: Boolean?,
    @b_2("saved_image_popup")
    val savedImagePopup: Boolean?,
    @b_2("image_picker")
    val imagePicker: Boolean?,
) {
    /**
     * Each placement needs the master enable and its own flag to be true; null in either turns it
     * off.
     */
    val homeBannerEnabled: Boolean
        get() = enable == true && homeBanner == true

    val savedImagePopupEnabled: Boolean
        get() = enable == true && savedImagePopup == true

    val imagePickerEnabled: Boolean
        get() = enable == true && imagePicker == true
}

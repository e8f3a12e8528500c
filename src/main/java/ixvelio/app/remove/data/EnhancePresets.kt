package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Image sizes for the enhance feature, per plan: the side an upload is scaled to, the largest
 * side accepted, and the largest side that still gets the extra 2x upscale.
 */
@Keep
data class EnhancePresets(
    @SerializedName("premium_upload_image_size")
    val premiumUploadImageSize: Int? = null,
    @SerializedName("standard_upload_image_size")
    val standardUploadImageSize: Int? = null,
    @SerializedName("premium_max_supported_image_size")
    val premiumMaxSupportedImageSize: Int? = null,
    @SerializedName("standard_max_supported_image_size")
    val standardMaxSupportedImageSize: Int? = null,
    @SerializedName("upscale_max_image_size")
    val upscaleMaxImageSize: Int? = null,
)

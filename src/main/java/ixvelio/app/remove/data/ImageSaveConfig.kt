package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * How an edited image is saved: from the local full-size file or through the backend, the
 * longest side kept for the pro tier, and which quality tiers the tier dialog shows.
 */
@Keep
data class ImageSaveConfig(
    @SerializedName("save_image_local_enable")
    val saveImageLocalEnable: Boolean = false,
    @SerializedName("pro_dimension")
    val proDimension: Int? = null,
    @SerializedName("pro")
    val pro: Boolean? = null,
    @SerializedName("high")
    val high: Boolean? = null,
    @SerializedName("standard")
    val standard: Boolean? = null,
)

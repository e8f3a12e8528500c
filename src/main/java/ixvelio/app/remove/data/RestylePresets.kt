package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Longest side of the image sent for restyling, per plan.
 */
@Keep
data class RestylePresets(
    @SerializedName("premium_dimension")
    val premiumDimension: Int? = null,
    @SerializedName("free_dimension")
    val freeDimension: Int? = null,
)

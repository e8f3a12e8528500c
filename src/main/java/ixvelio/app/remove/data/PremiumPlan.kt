package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Fields are nullable and bound to their SerializedName keys, so a missing key leaves null.
 */
@Keep
data class PremiumPlan(
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("is_best")
    val isBest: Boolean?,
)

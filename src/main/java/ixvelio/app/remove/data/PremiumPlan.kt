package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are nullable and bound to the b_2 names, so a missing key leaves null.
 */
@Keep
data class PremiumPlan(
    @b_2("product_id")
    val productId: String?,
    @b_2("discount")
    val discount: String?,
    @b_2("is_best")
    val isBest: Boolean?,
)

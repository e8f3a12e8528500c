package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * The answer of api/v1/restyle/styles.
 */
data class RestyleEffectsResponse(
    @SerializedName("styles")
    val styles: List<Effect>? = null,
)

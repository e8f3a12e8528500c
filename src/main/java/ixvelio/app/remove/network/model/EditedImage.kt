package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * The image after an erase (base64 PNG) and the cumulative mask of all erased pixels (base64 PNG,
 * opaque white where erased, transparent elsewhere).
 */
data class EditedImage(
    @SerializedName("image_id")
    val imageId: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("mask")
    val mask: String? = null,
)

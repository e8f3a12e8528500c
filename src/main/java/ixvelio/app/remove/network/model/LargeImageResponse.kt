package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of api/v6/save_large_image: the full-size edited image as base64.
 */
data class LargeImageResponse(
    @SerializedName("large_image_to_save")
    val largeImageToSave: String? = null,
)

package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of api/v1/restyle: the id under which the server keeps the input image, and the
 * restyled image as base64 PNG.
 */
data class RestyleImageResponse(
    @SerializedName("image_id")
    val imageId: String? = null,
    @SerializedName("output_image")
    val outputImage: String? = null,
)

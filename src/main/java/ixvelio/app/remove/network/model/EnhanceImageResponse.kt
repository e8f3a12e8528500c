package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of api/v2/enhance: an error text, or the URLs of the output images, the number of
 * models and the faces found.
 */
data class EnhanceImageResponse(
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("additional_faces")
    val additionalFaces: List<AdditionFaceResponse>? = null,
    @SerializedName("output_images")
    val outputImages: List<String?>? = null,
    @SerializedName("num_of_models")
    val numOfModels: Int? = null,
)

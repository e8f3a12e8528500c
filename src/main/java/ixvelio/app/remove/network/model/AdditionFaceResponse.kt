package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * A face found by enhance: its id, the URLs of its variants (one per model) and its box as x, y,
 * width, height in output pixels.
 */
data class AdditionFaceResponse(
    @SerializedName("face_id")
    val faceId: Int? = null,
    @SerializedName("faces")
    val faces: List<String>? = null,
    @SerializedName("box")
    val box: List<Int>? = null,
)

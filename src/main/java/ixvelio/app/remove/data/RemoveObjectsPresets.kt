package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Image size for the object removal feature: the longest side of the image sent to the backend.
 */
@Keep
data class RemoveObjectsPresets(
    @SerializedName("upload_image_size")
    val uploadImageSize: Int? = null,
)

package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * A detected object chosen for erasing: its box (left, top, right, bottom) and its base64 mask.
 */
data class MaskObject(
    @SerializedName("box")
    val box: List<Int>,
    @SerializedName("mask")
    val mask: String,
)

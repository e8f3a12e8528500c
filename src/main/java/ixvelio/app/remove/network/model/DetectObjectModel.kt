package ixvelio.app.remove.network.model

import android.graphics.RectF
import com.google.gson.annotations.SerializedName

/**
 * One object found by the AI scan. The box is left, top, right, bottom in preview-image pixels;
 * the mask is a base64 PNG of the box's size (opaque where the object is). The transient fields
 * are the screen's own state.
 */
data class DetectObjectModel(
    @SerializedName("box")
    val box: List<Float> = emptyList(),
    @SerializedName("mask_id")
    val maskId: String = "",
    @SerializedName("mask")
    val mask: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("object_name")
    val objectName: String = "",
    /** A fraction in a string, e.g. "0.87". */
    @SerializedName("accuracy")
    val accuracy: String = "0",
) {
    /**
     * Body properties are left out of the data class's equals, hashCode and copy, so a copy starts
     * with them reset. Gson neither reads nor writes them.
     */
    @Transient
    var maskImageBase64: String? = null

    @Transient
    var rectF: RectF? = null

    @Transient
    var isSelected: Boolean = false

    @Transient
    var isRemoved: Boolean = false
}

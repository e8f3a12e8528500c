package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of api/v6/erase. deletedIds is mutable: the editor adds the ids it asked to erase.
 */
data class EraseObjectResponseV5(
    @SerializedName("session_id")
    val sessionId: String? = null,
    @SerializedName("edited_image")
    val editedImage: EditedImage? = null,
    @SerializedName("deleted_ids")
    val deletedIds: MutableList<String> = mutableListOf(),
)

package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * A restyle style: its id (sent back as style_id), its name and its preview image URL.
 */
data class Effect(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = "",
)

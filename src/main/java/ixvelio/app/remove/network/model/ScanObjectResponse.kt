package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of api/v6/ai_detection: the server session and the objects it found.
 */
data class ScanObjectResponse(
    @SerializedName("session_id")
    val sessionId: String = "",
    @SerializedName("objects")
    val objects: List<DetectObjectModel> = emptyList(),
)

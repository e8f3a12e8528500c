package app.remove.network

import com.google.gson.Gson
import ixvelio.app.remove.network.model.MaskObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// The editor's calls in the shapes it makes them (files and ids), as the multipart parts the
// endpoints read. Each @Part carries its own name, so a null part is left out.

fun ApiService.detectObjects(lang: String, sessionId: String, image: File?) = detectObjects(
    lang,
    filePart("image_file", image),
    sessionId.takeIf { it.isNotEmpty() }?.let { textPart("object_info_json", Gson().toJson(mapOf("session_id" to it))) }
)

/**
 * A blank sessionId or an empty maskObjects list sends no part at all rather than an empty one,
 * and a null file drops its part the same way.
 */
fun ApiService.eraseObject(
    sessionId: String,
    originalImage: File?,
    maskBase: File?,
    maskBrush: File?,
    maskObjects: List<MaskObject>,
) = eraseObject(
    filePart("image_file", originalImage),
    filePart("mask_file", maskBrush),
    filePart("mask_base", maskBase),
    sessionId.takeIf { it.isNotEmpty() }?.let { textPart("session_id", it) },
    maskObjects.takeIf { it.isNotEmpty() }?.let { textPart("mask_objects", Gson().toJson(it)) }
)

/**
 * Unlike the other calls, session_id is always sent here, even when sessionId is empty.
 */
fun ApiService.saveLargeImage(sessionId: String, originalImage: File?, previewImage: File?, previewMask: File?) =
    saveLargeImage(
        filePart("image_file", originalImage),
        filePart("preview_file", previewImage),
        filePart("mask_file", previewMask),
        textPart("session_id", sessionId)
    )

private fun textPart(name: String, value: String) = MultipartBody.Part.createFormData(name, value)

private fun filePart(name: String, file: File?) = file?.let {
    MultipartBody.Part.createFormData(name, it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
}

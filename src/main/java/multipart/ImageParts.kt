package multipart

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** A form-data part named [name] holding the image file at [path]. */
fun createImagePart(path: String, name: String): MultipartBody.Part {
    val file = File(path)
    // asRequestBody reads the file only when the request is written, so a missing file fails at
    // send time, not here.
    return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
}

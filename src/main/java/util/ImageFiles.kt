package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/** A form-data part named [name] holding this file as an image. */
fun File.toFormDataPart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("image/*".toMediaTypeOrNull()))

/**
 * One client for every download, so they share one connection pool and one 50 MB disk cache.
 */
private var client: OkHttpClient? = null

/** Downloads the image at this URL (through a disk cache in the app's cache dir); null if it can't be read. */
fun String.toBitmap(context: Context): Bitmap? {
    // Locked so that first calls made at once build a single client, not two caches on one
    // directory.
    val http = synchronized(File::class.java) {
        client ?: OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "image_cache"), 50L * 1024 * 1024))
            .build().also { client = it }
    }
    return try {
        // execute blocks, so callers must be off the main thread; use closes the response.
        http.newCall(Request.Builder().url(this).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) null else BitmapFactory.decodeStream(body.byteStream())
        }
    } catch (e: Exception) {
        // Any failure, a malformed URL included, gives null.
        null
    }
}

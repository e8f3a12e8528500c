package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** Decodes this base64 text (an optional "data:...;base64," prefix is skipped) into a bitmap. */
@Suppress("UNUSED_PARAMETER")
fun String.toBitmap(context: Context): Bitmap {
    // Without a "base64," marker the whole text is decoded. Bad base64 throws
    // IllegalArgumentException, and bytes that are no image give null below.
    val bytes = Base64.decode(substringAfter("base64,"), Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        ?: throw IllegalArgumentException("not an image")
}

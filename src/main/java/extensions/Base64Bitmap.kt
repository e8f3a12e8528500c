package extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

// The app's own helper: a base64 image (as the backend sends it) decoded to a bitmap.

/** An empty or undecodable text gives a 1x1 transparent bitmap (an empty mask). */
fun String.decodeBase64(context: Context): Bitmap {
    val bytes = try {
        Base64.decode(this, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        ByteArray(0)
    }
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}

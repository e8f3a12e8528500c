package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import extensions.Base64BitmapKt;

/** The base64 image decoding of extensions.decodeBase64 under the name Java code calls it by. */
public final class Base64Bitmaps {
    /**
     * No instances; the class offers static access only.
     */
    private Base64Bitmaps() {
    }

    public static Bitmap decodeBitmap(String base64, Context context) {
        return Base64BitmapKt.decodeBase64(base64, context);
    }
}

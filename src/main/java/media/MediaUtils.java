package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import extensions.Base64BitmapKt;

/**
 * Loads a mask bitmap: a path to an existing file is decoded from the file, anything else as Base64
 * image data.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /**
     * A null source throws from the File constructor.
     */
    public static Bitmap loadBitmap(String source, Context context) {
        // isFile is false for a missing path or a directory, so those are tried as Base64.
        if (new File(source).isFile()) {
            return BitmapFactory.decodeFile(source);
        }
        return Base64BitmapKt.decodeBase64(source, context);
    }
}

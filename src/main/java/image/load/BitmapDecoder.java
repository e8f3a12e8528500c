/*
 * Contract for turning an ImageRequest into a Bitmap in one call.
 */
package image.load;

import android.graphics.Bitmap;

public interface BitmapDecoder {
    Bitmap decode(ImageRequest request);
}

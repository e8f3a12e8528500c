// Stands in for Coil's singleton `context.imageLoader` (coil.Coil.imageLoader) under the name the code uses
// (imageLoader), giving the loader.ImageLoaderBuilder stand-in.
package app.media;

import android.content.Context;

import loader.ImageLoaderBuilder;

public final class ImageLoaders {
    private ImageLoaders() {
    }

    public static ImageLoaderBuilder imageLoader(Context context) {
        return ImageLoaderBuilder.of(context);
    }
}

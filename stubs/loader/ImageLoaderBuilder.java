// Stands in for Coil's ImageLoader under the name the code uses (enqueue takes the LoadRequest
// stand-in); hands on to the real coil.ImageLoader.
package loader;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;
import coil.request.Disposable;

import request.LoadRequest;

public final class ImageLoaderBuilder {
    public final ImageLoader loader;

    public ImageLoaderBuilder(ImageLoader loader) {
        this.loader = loader;
    }

    /** The application's shared Coil loader. */
    public static ImageLoaderBuilder of(Context context) {
        return new ImageLoaderBuilder(Coil.imageLoader(context));
    }

    public Disposable enqueue(LoadRequest request) {
        return loader.enqueue(request.request);
    }
}

// Stands in for coil.RealImageLoader under the name the code uses: enqueue(request) is b(request).
package j2;

import android.content.Context;

import coil.ImageLoader;
import coil.request.Disposable;

public final class g_2 extends e_2 {
    public g_2(Context context, ImageLoader loader) {
        super(context, loader);
    }

    /** ImageLoader.enqueue. */
    public final Disposable b(t2.g_2 request) {
        return loader.enqueue(request.request);
    }
}

// Stands in for Coil 2's ImageLoader (coil.ImageLoader) and its Builder, which are not on the class path: the
// builder keeps the default request options (config) and the loader options (cachePolicy); the loader loads nothing.
package j2;

import android.content.Context;

import requests.ImageConfig;
import y2.f_2;

public final class ImageLoaderBuilder {
    public final Context context;
    public final ImageConfig defaults;
    public final f_2 options;

    ImageLoaderBuilder(Builder builder) {
        this.context = builder.context;
        this.defaults = builder.config;
        this.options = builder.cachePolicy;
    }

    public static final class Builder {
        final Context context;
        public ImageConfig config = new ImageConfig();
        public f_2 cachePolicy = new f_2(true, true, true, 4);

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public ImageLoaderBuilder build() {
            return new ImageLoaderBuilder(this);
        }
    }
}

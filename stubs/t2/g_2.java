// Stands in for coil.request.ImageRequest under the name the code uses, and its Builder (a_2):
// the data is the field c, target(ImageView) is c(view) and build() is a(). Hands on to the real
// request.
package t2;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

public final class g_2 {
    public final ImageRequest request;

    g_2(ImageRequest request) {
        this.request = request;
    }

    public static final class a_2 {
        private final ImageRequest.Builder builder;
        /** The data to load (a URL, file or path). */
        public Object c;

        public a_2(Context context) {
            this.builder = new ImageRequest.Builder(context);
        }

        /** Builder.target(ImageView). */
        public final a_2 c(ImageView imageView) {
            builder.target(imageView);
            return this;
        }

        /** Builder.build(). */
        public final g_2 a() {
            builder.data(c);
            return new g_2(builder.build());
        }
    }
}

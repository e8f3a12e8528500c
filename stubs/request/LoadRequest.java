// Stands in for Coil's ImageRequest under the name the code uses: the builder's data is a public
// field, target and build as in ImageRequest.Builder; hands on to the real coil.request.ImageRequest.
package request;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

public final class LoadRequest {
    public final ImageRequest request;

    public LoadRequest(ImageRequest request) {
        this.request = request;
    }

    public static final class Builder {
        private final ImageRequest.Builder builder;
        public Object data;

        public Builder(Context context) {
            this.builder = new ImageRequest.Builder(context);
        }

        public Builder target(ImageView imageView) {
            builder.target(imageView);
            return this;
        }

        public LoadRequest build() {
            return new LoadRequest(builder.data(data).build());
        }
    }
}

// Stands in for androidx.core.content.ContextCompat under the name the code uses: ColorApi.getColor is getColor
// (ContextCompat's Api23Impl.getColor).
package content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static final class ColorApi {
        private ColorApi() {
        }

        public static int getColor(Context context, int id) {
            return androidx.core.content.ContextCompat.getColor(context, id);
        }
    }
}

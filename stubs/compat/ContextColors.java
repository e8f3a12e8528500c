// Stands in for androidx.core.content.ContextCompat under the name the code uses: Impl.getColor is getColor
// (ContextCompat's Api23Impl.getColor).
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextColors {
    private ContextColors() {
    }

    public static final class Impl {
        private Impl() {
        }

        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}

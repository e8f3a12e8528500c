package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Context helpers; ColorAccess reads a colour resource as ContextCompat.getColor does. */
public final class ContextHelper {
    /**
     * Private constructors: both classes only hold static helpers.
     */
    private ContextHelper() {
    }

    public static final class ColorAccess {
        private ColorAccess() {
        }

        /**
         * A colorRes that does not exist throws Resources.NotFoundException.
         */
        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}

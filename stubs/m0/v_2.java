// Stands in for androidx.core.view.ViewCompat under the name the code uses: a is its animator map,
// g_2.b is isAttachedToWindow and g_2.c isLaidOut; hands on to the real ViewCompat.
package m0;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class v_2 {
    public static final WeakHashMap<View, z_2> a = new WeakHashMap<>();

    private v_2() {
    }

    public static final class g_2 {
        private g_2() {
        }

        public static boolean b(View view) {
            return ViewCompat.isAttachedToWindow(view);
        }

        public static boolean c(View view) {
            return ViewCompat.isLaidOut(view);
        }
    }
}

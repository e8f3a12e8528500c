// Stands in for androidx.core.content.ContextCompat under the name the code uses: d_2.a is getColor (ContextCompat's
// Api23Impl.getColor), and a is the static the code reads before it (ContextCompat's lock).
package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static final Object a = new Object();

    private a_2() {
    }

    public static final class d_2 {
        private d_2() {
        }

        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}

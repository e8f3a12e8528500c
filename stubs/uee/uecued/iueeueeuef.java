// Stands in for uee.uecued.iueeueeuef, an outside protection runtime that every screen calls first
// (ActivityHelper.onCreate). Nothing in the code tells what it does, so this leaves the activity as
// it is.
package uee.uecued;

import android.app.Activity;

public final class iueeueeuef {
    private iueeueeuef() {
    }

    public static void íïì(Activity activity) {
    }
}

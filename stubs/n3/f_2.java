// Stands in for Lottie's MiscUtils (a = addPoints).
package n3;

import android.graphics.PointF;

import com.airbnb.lottie.utils.MiscUtils;

public final class f_2 {
    public static PointF a(PointF p1, PointF p2) {
        return MiscUtils.addPoints(p1, p2);
    }
}

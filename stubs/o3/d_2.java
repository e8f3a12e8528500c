// Stands in for Lottie's ScaleXY: it is one.
package o3;

import com.airbnb.lottie.value.ScaleXY;

public class d_2 extends ScaleXY {
    public d_2(float sx, float sy) {
        super(sx, sy);
    }
}

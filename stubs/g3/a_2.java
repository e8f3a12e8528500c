// Stands in for Lottie's CubicCurveData: it is one.
package g3;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;

public class a_2 extends CubicCurveData {
    public a_2(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        super(controlPoint1, controlPoint2, vertex);
    }
}

// Stands in for Lottie's ShapeData: it is one, built from curves given as g3.a_2.
package i3;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class n extends ShapeData {
    public n(PointF initialPoint, boolean closed, List<? extends CubicCurveData> curves) {
        super(initialPoint, closed, new ArrayList<CubicCurveData>(curves));
    }
}

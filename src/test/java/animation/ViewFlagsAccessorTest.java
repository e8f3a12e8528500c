/*
 * Checks ViewFlagsAccessor.primaryInstance in two roles: parsing a scale into ScaleXY, dividing
 * each percentage by 100 and multiplying it by the scale factor, and setting a view's visibility.
 */
package animation;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewFlagsAccessorTest {
    private static m3.c_2 reader(String json) {
        return new m3.c_2(JsonReader.of(new Buffer().writeUtf8(json)));
    }

    @Test
    public void parsesScaleAsPercentOfScale() throws Exception {
        // 50 / 100 * 2 = 1 and 25 / 100 * 2 = 0.5; the third value, 100, is used for neither x nor
        // y.
        ScaleXY array = (ScaleXY) ViewFlagsAccessor.primaryInstance.parseValue(reader("[50, 25, 100]"), 2f);
        assertEquals(1f, array.getScaleX(), 0f);
        assertEquals(0.5f, array.getScaleY(), 0f);

        // A bare pair, read from inside an array the caller opened.
        m3.c_2 pair = reader("[200, 100]");
        pair.b();
        // With scale 1, 200 and 100 percent become 2 and 1.
        ScaleXY numbers = (ScaleXY) ViewFlagsAccessor.primaryInstance.parseValue(pair, 1f);
        pair.i();
        assertEquals(2f, numbers.getScaleX(), 0f);
        assertEquals(1f, numbers.getScaleY(), 0f);
    }

    @Test
    public void setsViewVisibilityThroughItsFlags() {
        View view = new View(RuntimeEnvironment.getApplication());
        // GONE, set through the accessor, reads back unchanged from getVisibility().
        ViewFlagsAccessor.primaryInstance.setVisibilityFlag(view, View.GONE);
        assertEquals(View.GONE, view.getVisibility());
    }
}

// Stands in for ZoomLayout (com.otaliastudios.zoom.ZoomLayout) under the name the code uses. Its `engine`, as the code
// reads it, is the layout's ZoomEngine under the members the code calls (xd.ZoomEngine); getEngine() stays the real one.
package xd;

import android.content.Context;
import android.util.AttributeSet;

import com.otaliastudios.zoom.ZoomLayout;

public class h extends ZoomLayout {
    public final ZoomEngine engine = new ZoomEngine(getEngine());

    public h(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Forwards slider drag start and end to the edit tools view's optional brush-size callback. It
 * passes true when tracking starts and false when it stops, each with the slider value truncated
 * to an int, so 12.8 becomes 12.
 */
package app.remove.ui;

import com.google.android.material.slider.Slider;

import kotlin.Unit;

import ixvelio.app.remove.customview.EditToolsView;

import kotlin.jvm.functions.Function2;

public final class BrushSizeListener implements Slider.OnSliderTouchListener {
    public final EditToolsView view;

    public BrushSizeListener(EditToolsView editToolsView) {
        this.view = editToolsView;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        // The callback is fetched on every touch, so one set after this listener was built is
        // still used.
        Function2<Boolean, Integer, Unit> onBrushSizeChanged = this.view.getOnBrushSizeChanged();
        if (onBrushSizeChanged != null) {
            onBrushSizeChanged.invoke(Boolean.TRUE, Integer.valueOf((int) slider.getValue()));
        }
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        Function2<Boolean, Integer, Unit> onBrushSizeChanged = this.view.getOnBrushSizeChanged();
        if (onBrushSizeChanged != null) {
            onBrushSizeChanged.invoke(Boolean.FALSE, Integer.valueOf((int) slider.getValue()));
        }
    }
}

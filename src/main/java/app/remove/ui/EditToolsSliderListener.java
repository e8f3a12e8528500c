package app.remove.ui;

import app.media.Intrinsics;

import com.google.android.material.slider.Slider;

import kotlin.Unit;

import slider.SliderChangeListener;

import ixvelio.app.remove.customview.EditToolsView;

import kotlin.jvm.functions.Function2;

/**
 * Forwards every slider value change to the brush size listener, with true as the first argument
 * and the value cut to an int, for example 12.8 becomes 12.
 */
public final class EditToolsSliderListener implements SliderChangeListener {
    public final EditToolsView view;

    public EditToolsSliderListener(EditToolsView editToolsView) {
        this.view = editToolsView;
    }

    @Override // slider.SliderChangeListener
    public final void onValueChange(Object obj, float value, boolean fromUser) {
        Slider slider = (Slider) obj;
        EditToolsView editToolsView = this.view;
        int toolsMarker = EditToolsView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(editToolsView, "this$0");
        // The listener is read on each change, so one set later still receives values.
        Function2<Boolean, Integer, Unit> function2 = editToolsView.brushSizeListener;
        if (function2 != null) {
            function2.invoke(Boolean.TRUE, Integer.valueOf((int) value));
        }
    }
}

/*
 * Forwards every slider value change, from the user or set in code, to the edit tools view's
 * optional brushSizeListener as true plus the value truncated to an int.
 */
package app.remove.ui;

import app.media.Intrinsics;

import com.google.android.material.slider.Slider;

import kotlin.Unit;

import ixvelio.app.remove.customview.EditToolsView;

import kotlin.jvm.functions.Function2;

public final class EditToolsSliderListener implements Slider.OnChangeListener {
    public final EditToolsView view;

    public EditToolsSliderListener(EditToolsView editToolsView) {
        this.view = editToolsView;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        EditToolsView editToolsView = this.view;
        Intrinsics.checkNotNullParameter(editToolsView, "this$0");
        Function2<Boolean, Integer, Unit> function2 = editToolsView.brushSizeListener;
        // True is passed on each change. For example, a value of 20.6 becomes the call (true, 20).
        if (function2 != null) {
            function2.invoke(Boolean.TRUE, Integer.valueOf((int) value));
        }
    }
}

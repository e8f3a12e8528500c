package actions;

import android.view.View;

import app.remove.ui.ViewSlider;

import kotlin.jvm.functions.Function1;

/**
 * Runs after a ViewSlider has slid its view out: the view goes GONE, then the block (if any) hears
 * false.
 */
public final class EndAction implements Runnable {
    public final ViewSlider slider;
    public final Function1<? super Boolean, kotlin.Unit> block;
    public final int kind;

    public EndAction(ViewSlider slider, Function1<? super Boolean, kotlin.Unit> block, int kind) {
        this.slider = slider;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The view is hidden before the block runs, so the block already sees it GONE. A null
        // block is allowed and skipped.
        slider.view.setVisibility(View.GONE);
        if (block != null) {
            block.invoke(Boolean.FALSE);
        }
    }
}

package actions;

import android.view.View;

import app.remove.ui.ViewSlider;

/**
 * Runs after a ViewSlider has slid its view out: the view goes GONE, then the block (if any) hears
 * false.
 */
public final class EndAction implements Runnable {
    public final ViewSlider slider;
    public final ze.l_2<? super Boolean, kotlin.Unit> block;
    public final int kind;

    public EndAction(ViewSlider slider, ze.l_2<? super Boolean, kotlin.Unit> block, int kind) {
        this.slider = slider;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void run() {
        slider.view.setVisibility(View.GONE);
        if (block != null) {
            block.m(Boolean.FALSE);
        }
    }
}

/*
 * Runnable that re-applies the before/after slider's clip using the seekbar's current progress.
 */
package app.remove.ui;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;

public final class SliderProgressRunnable implements Runnable {
    public final BeforeAfterImageSlider slider;

    public SliderProgressRunnable(BeforeAfterImageSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void run() {
        BeforeAfterImageSlider slider = this.slider;
        // The progress is read when the runnable runs, not when it is created, so later seekbar
        // moves are picked up.
        slider.onClipProgressChanged(slider.getBinding().seekbar.getProgress());
    }
}

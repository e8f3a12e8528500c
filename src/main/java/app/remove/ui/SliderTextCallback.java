/*
 * Zero-argument Kotlin function that, when invoked, sets the slider's after image from the stored
 * string with false as the flag, and returns Unit.
 */
package app.remove.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;

public final class SliderTextCallback extends Lambda implements Function0 {
    public final BeforeAfterImageSlider slider;
    public final String text;

    public SliderTextCallback(BeforeAfterImageSlider slider, String str) {
        // The 0 passed to Lambda is this function's arity and matches Function0.
        super(0);
        this.slider = slider;
        this.text = str;
    }

    @Override
    public Object invoke() {
        this.slider.setAfterImage(this.text, false);
        return Unit.INSTANCE;
    }
}

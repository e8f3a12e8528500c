/*
 * Adapts an IxveLioPadView into a two-argument Kotlin function that passes a mask id and a
 * selected flag to the view's current toggleMaskSelect callback. When that callback is null the
 * call is dropped and Unit is still returned.
 */
package app.remove.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.customview.IxveLioPadView;

public final class MaskSelectLambda extends Lambda<Unit> implements Function2<String, Boolean, Unit> {
    public final IxveLioPadView $tmp0;

    public MaskSelectLambda(IxveLioPadView ixveLioPadView) {
        super(2);
        this.$tmp0 = ixveLioPadView;
    }

    @Override
    public final Unit invoke(String maskId, Boolean selected) {
        // Unboxing throws NullPointerException on a null Boolean before the callback is looked up.
        boolean booleanValue = selected.booleanValue();
        Function2<String, Boolean, Unit> toggleMaskSelect = this.$tmp0.getToggleMaskSelect();
        if (toggleMaskSelect != null) {
            toggleMaskSelect.invoke(maskId, Boolean.valueOf(booleanValue));
        }
        return Unit.INSTANCE;
    }
}

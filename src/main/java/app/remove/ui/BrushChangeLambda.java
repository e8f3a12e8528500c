/*
 * Adapts an IxveLioPadView into a no-argument Kotlin function that calls the view's onBrushChange
 * callback. The callback is read on each invoke, so a replacement takes effect at once, and a null
 * callback makes the call do nothing.
 */
package app.remove.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.customview.IxveLioPadView;

public final class BrushChangeLambda extends Lambda<Unit> implements Function0<Unit> {
    public final IxveLioPadView $tmp0;

    public BrushChangeLambda(IxveLioPadView ixveLioPadView) {
        super(0);
        this.$tmp0 = ixveLioPadView;
    }

    @Override
    public final Unit invoke() {
        Function0<Unit> onBrushChange = this.$tmp0.getOnBrushChange();
        if (onBrushChange != null) {
            onBrushChange.invoke();
        }
        return Unit.INSTANCE;
    }
}

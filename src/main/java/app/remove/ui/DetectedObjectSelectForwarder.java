/*
 * Adapts a two-argument function call into the detected-objects view's optional onObjectSelect
 * callback, casting the arguments to a mask id string and a selected flag.
 */
package app.remove.ui;

import app.media.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.customview.DetectedObjectsView;

public final class DetectedObjectSelectForwarder extends Lambda implements Function2 {
    public final DetectedObjectsView objectsView;

    public DetectedObjectSelectForwarder(DetectedObjectsView view) {
        super(2);
        this.objectsView = view;
    }

    @Override // functions.Function2
    public Object invoke(Object x0, Object x1) {
        String maskId = (String) x0;
        // Unboxing throws NullPointerException for a null second argument, and either cast throws
        // ClassCastException for a value of another type.
        boolean selected = (Boolean) x1;
        Intrinsics.checkNotNullParameter(maskId, "maskId");
        Function2<String, Boolean, Unit> onObjectSelect = this.objectsView.getOnObjectSelect();
        if (onObjectSelect != null) {
            onObjectSelect.invoke(maskId, Boolean.valueOf(selected));
        }
        // Unit is returned even when no callback is set, so every call yields a value.
        return Unit.INSTANCE;
    }
}

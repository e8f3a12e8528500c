/*
 * Zero-argument callback that collapses the home screen's rotation button when the binding has
 * one. It does the same work as BottomSheetToolListener.onDismiss but without the instanceof
 * check.
 */
package app.home.handlers;

import app.media.ez;

import app.binding.HomeBinding;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideRotationButtonLambda extends Lambda implements Function0 {

    public final HomeActivity activity;

    public HideRotationButtonLambda(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        HomeBinding homeBinding = this.activity.binding;
        if (homeBinding == null) {
            // A null binding reaches ez.t with the field name, and if that returns, throw null
            // raises a NullPointerException, so this must run only after the binding is set.
            ez.t("binding");
            throw null;
        }
        RotationFloatingActionButton rotationButton = homeBinding.rotationButton;
        if (rotationButton != null) {
            rotationButton.collapse();
        }
        return Unit.INSTANCE;
    }
}

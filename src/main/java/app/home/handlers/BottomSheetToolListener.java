/*
 * Handles the home bottom sheet. Picking a tool logs a matching analytics event and then opens
 * feature 1, 2 or 3 on the HomeActivity. Dismissing the sheet collapses the rotation button in the
 * activity's binding. The analytics object is created on first use with double-checked locking on
 * gb.a_2.b, the same way ActionClickListener does it.
 */
package app.home.handlers;

import android.os.Bundle;

import app.media.ez;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.HomeBinding;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class BottomSheetToolListener implements BottomSheetToolsView.Callback {

    public final HomeActivity activity;

    public BottomSheetToolListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onToolSelected(BottomSheetToolsView.ToolType tool) {
        ez.i(tool, "tool");
        // The branches use the enum's ordinal, so behaviour depends on the declaration order in
        // ToolType: ordinal 0 opens feature 1, 1 opens 2 and 2 opens 3. Reordering the constants
        // would change which event and feature each tool triggers, and any ordinal above 2 does
        // nothing.
        int ordinal = tool.ordinal();
        if (ordinal == 0) {
            Bundle bundle = new Bundle();
            // Lazily create the shared FirebaseAnalytics instance
            if (gb.a_2.a == null) {
                synchronized (gb.a_2.b) {
                    if (gb.a_2.a == null) {
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        firebaseApp.a();
                        gb.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                    }
                }
            }
            FirebaseAnalytics analytics = gb.a_2.a;
            ez.g(analytics);
            analytics.a.c(null, "HOMEPAGE_CLICK_BUTTON_REMOVE", bundle, false, true, null);
            this.activity.openFeature(1);
            return;
        }
        if (ordinal == 1) {
            Bundle bundle2 = new Bundle();
            // Each branch repeats the lock check. Whichever branch runs first creates the
            // instance, and later calls reuse it.
            if (gb.a_2.a == null) {
                synchronized (gb.a_2.b) {
                    if (gb.a_2.a == null) {
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        firebaseApp.a();
                        gb.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                    }
                }
            }
            FirebaseAnalytics analytics2 = gb.a_2.a;
            ez.g(analytics2);
            analytics2.a.c(null, "HOMEPAGE_CLICK_BUTTON_ENHANCE", bundle2, false, true, null);
            this.activity.openFeature(2);
        } else if (ordinal == 2) {
            Bundle bundle3 = new Bundle();
            if (gb.a_2.a == null) {
                synchronized (gb.a_2.b) {
                    if (gb.a_2.a == null) {
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        firebaseApp.a();
                        gb.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                    }
                }
            }
            FirebaseAnalytics analytics3 = gb.a_2.a;
            ez.g(analytics3);
            analytics3.a.c(null, "HOMEPAGE_CLICK_BUTTON_RESTYLE", bundle3, false, true, null);
            this.activity.openFeature(3);
        }
    }

    @Override
    public void onDismiss() {
        RotationFloatingActionButton rotationFloatingActionButton;
        HomeBinding homeBinding = this.activity.binding;
        if (homeBinding != null) {
            RotationFloatingActionButton rotationFloatingActionButton2 = homeBinding.rotationButton;
            // The instanceof test also fails for null, so a binding without a rotation button
            // leaves nothing to collapse.
            if (rotationFloatingActionButton2 instanceof RotationFloatingActionButton) {
                rotationFloatingActionButton = rotationFloatingActionButton2;
            } else {
                rotationFloatingActionButton = null;
            }
            if (rotationFloatingActionButton != null) {
                rotationFloatingActionButton.collapse();
                return;
            }
            return;
        }
        // This is reached only when the binding field is still null. ez.t is called with the field
        // name, and if it returns, throw null raises a NullPointerException.
        ez.t("binding");
        throw null;
    }
}

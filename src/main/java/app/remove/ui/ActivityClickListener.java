/*
 * Routes a click to one of four actions, picked by the int code given at construction, on an
 * object that must be of that action's type. Code 0 collapses a tools bottom sheet and reports the
 * RESTYLE tool to its callback. Codes 1 and 2 first log a Firebase Analytics event and then close
 * the rate dialog or show the before/after view. Any other code goes back on the image picker.
 * Both logging branches share the lazily created AnalyticsHolder.instance.
 */
package app.remove.ui;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHolder;

import app.dialog.RateAppDialogFragment;

import platform.DefaultApp;

import kotlin.jvm.functions.Function0;

import app.media.Intrinsics;

import kotlin.Unit;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Branch selector read on each click. It must match the runtime type of obj, or the cast in
     * that branch throws ClassCastException.
     */
    public final int clz;
    public final Object obj;

    public ActivityClickListener(Object obj, int cls) {
        this.obj = obj;
        this.clz = cls;
    }

    @Override
    public final void onClick(View view) {
        switch (clz) {
            case 0: {
                // Branch 0 expects a BottomSheetToolsView.
                BottomSheetToolsView toolsView = (BottomSheetToolsView) obj;
                BottomSheetToolsView.ToolType tool = BottomSheetToolsView.ToolType.RESTYLE;
                toolsView.collapse();
                BottomSheetToolsView.Callback listener = toolsView.callback;
                // The callback may be unset. Then the sheet still collapses, but no tool selection
                // is reported.
                if (listener != null) {
                    listener.onToolSelected(tool);
                }
                break;
            }
            case 1: {
                RateAppDialogFragment dialog = (RateAppDialogFragment) obj;
                Bundle bundle = new Bundle();
                // Lazily create the shared analytics instance
                if (AnalyticsHolder.instance == null) {
                    // Double-checked locking: the second null test inside the lock means that two
                    // threads which both saw null create only one instance.
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            DefaultApp app = DefaultApp.getInstance();
                            app.ensureActive();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                // Throws if the instance is still null after the lazy setup above.
                Intrinsics.checkNotNull(analytics);
                // An empty Bundle is passed, so the event is logged with no parameters.
                analytics.measurement.logEventInternal(null, "POPUP_RATE_APP_CLICK_CLOSE", bundle, false, true, null);
                // The exit callback is optional. If it is null, only the analytics event happens.
                Function0<Unit> onClose = dialog.onExitCallback;
                if (onClose != null) {
                    onClose.invoke();
                }
                break;
            }
            case 2: {
                EnhanceImageActivity activity = (EnhanceImageActivity) obj;
                Bundle bundle = new Bundle();
                // Lazily create the shared analytics instance
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            DefaultApp app = DefaultApp.getInstance();
                            app.ensureActive();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(analytics);
                analytics.measurement.logEventInternal(null, "TUTORIAL_VIEW_BEFORE_AFTER_CLICK_BUTTON", bundle, false, true, null);
                // The event is logged before the before/after view is shown.
                activity.showBeforeAfter();
                break;
            }
            // Every code other than 0 to 2 (3, or even -1) lands here, so obj must then be an
            // ImagePickerActivity.
            default: {
                ImagePickerActivity activity = (ImagePickerActivity) obj;
                activity.onBackPressed();
                break;
            }

        }
    }
}

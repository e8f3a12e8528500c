/*
 * Routes a click to one of four popup actions, picked by the int code given at construction, on an
 * object cast to that action's type. Code 0 runs a bare callback, code 1 confirms a dialog, code 2
 * logs a close event and dismisses the share dialog, and any other code opens the premium plan
 * screen from the home screen. The analytics branch uses the same lazily created
 * AnalyticsHolder.instance as the other click listener.
 */
package app.remove.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import analytics.AnalyticsHolder;

import app.dialog.ConfirmDialogFragment;
import app.dialog.ShareAppDialog;

import platform.DefaultApp;

import kotlin.jvm.functions.Function0;

import app.media.Intrinsics;

import kotlin.Unit;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PopupClickListener implements View.OnClickListener {

    public final int clz;
    public final Object obj;

    public PopupClickListener(Object obj, int cls) {
        this.obj = obj;
        this.clz = cls;
    }

    @Override
    public final void onClick(View view) {
        switch (clz) {
            case 0: {
                // SnackMessageView wires its close button to this branch with code 0, so obj is
                // the onClose callback.
                Function0 onClose = (Function0) obj;
                onClose.invoke();
                break;
            }
            case 1: {
                ConfirmDialogFragment dialog = (ConfirmDialogFragment) obj;
                // The dialog is dismissed before the confirm callback runs, and it is dismissed
                // even when no callback is set.
                dialog.dismiss();
                Function0<Unit> callback = dialog.onConfirmCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 2: {
                DialogFragment dialog = (ShareAppDialog) obj;
                Bundle bundle = new Bundle();
                // Lazily create the shared analytics instance
                if (AnalyticsHolder.instance == null) {
                    // Same double-checked lazy creation: the inner null test stops a second
                    // instance when two threads race.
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
                analytics.measurement.logEventInternal(null, "POPUP_SHARE_APP_CLICK_CLOSE", bundle, false, true, null);
                // The dialog closes only after the close event has been logged.
                dialog.dismiss();
                break;
            }
            default: {
                // Any code outside 0 to 2 falls here, so obj must be a HomeActivity.
                Activity activity = (HomeActivity) obj;
                Intent intent = new Intent(activity, PremiumPlanActivity.class);
                // The "source" extra tells the premium screen that it was opened from the home pro
                // icon.
                intent.putExtra("source", "home_pro_icon");
                activity.startActivity(intent);
                break;
            }
        }
    }

}

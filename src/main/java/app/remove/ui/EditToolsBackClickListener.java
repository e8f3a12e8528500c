/*
 * Three click actions chosen by kind. Kind 0 runs the edit tools view's optional
 * objectDetectListener, and kind 1 sets the rate dialog's rating to five. Every other kind passes
 * an EDITOR_CLICK_BACK event carrying the session id to analytics, then runs the editor activity's
 * back handling.
 */
package app.remove.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.RateAppDialogFragment;

import app.media.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;

import kotlin.Unit;

import com.google.firebase.FirebaseApp;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

import kotlin.jvm.functions.Function0;

public final class EditToolsBackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EditToolsBackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditToolsView editToolsView = (EditToolsView) this.target;
                Intrinsics.checkNotNullParameter(editToolsView, "this$0");
                // With no listener set, the click does nothing.
                Function0<Unit> function0 = editToolsView.objectDetectListener;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            case 1:
                RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(rateAppDialogFragment, "this$0");
                rateAppDialogFragment.setRating(5);
                break;
            default:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                String sessionId = editPhotoActivity.getSessionId();
                Bundle bundle = new Bundle();
                // A null session id becomes an empty string, so the key is present in every back
                // event.
                bundle.putString("session_id", sessionId != null ? sessionId : "");
                // Double-checked creation of the shared analytics instance, re-tested under
                // AnalyticsHolder.lock so racing first clicks assign it once.
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(firebaseAnalytics);
                // The event is passed before onBackPressed, so it goes out whatever the back
                // handling then does to the activity.
                firebaseAnalytics.a.c(null, "EDITOR_CLICK_BACK", bundle, false, true, null);
                editPhotoActivity.onBackPressed();
                break;
        }
    }
}

/*
 * Routes a view click to one of several screens by an integer action code fixed at construction,
 * so one listener class serves several screens. The constructor pairs the code with a target
 * object. onClick casts that object to the type the code implies, so the code and the target must
 * match or the cast throws ClassCastException. The branches cover closing the quality dialog, the
 * common dialog's negative button, the editor's auto-AI spotlight, a home feature shortcut and,
 * for any other code, the restyle screen's back action.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHolder;
import platform.DefaultApp;
import databinding.EditPhotoBinding;
import app.media.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the quality dialog, 1 the common dialog, 2 the photo
     * editor, 3 home, and anything else the restyle screen.
     */
    public final int action;
    public final Object target;

    public ClickDispatcher(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int which = this.action;
        Object obj = this.target;
        switch (which) {
            case 0:
                QualitySelectDialog qualitySelectDialog = (QualitySelectDialog) obj;
                Intrinsics.checkParameter(qualitySelectDialog, "this$0");
                qualitySelectDialog.dismiss();
                return;
            case 1:
                CommonDialog commonDialog = (CommonDialog) obj;
                Intrinsics.checkParameter(commonDialog, "this$0");
                DialogAction negativeAction = commonDialog.negativeAction;
                if (negativeAction != null) {
                    // The negative action receives the live Dialog, which can be null if the
                    // fragment has no dialog; with no action set, the tap does nothing.
                    negativeAction.onAction(commonDialog.getDialog());
                    return;
                }
                return;
            case 2:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) obj;
                Intrinsics.checkParameter(editPhotoActivity, "this$0");
                editPhotoActivity.onAutoAiSpotlightClicked();
                // The editor's view binding may still be null; that path throws instead of
                // switching the tool, and no analytics event is logged.
                EditPhotoBinding editPhotoBinding2 = editPhotoActivity.binding;
                if (editPhotoBinding2 != null) {
                    editPhotoBinding2.editTools.selectAiDetect();
                } else {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                Bundle bundle = new Bundle();
                // Creates the shared analytics instance on first use
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        // Checked again under the lock so that a thread which waited while another
                        // created the instance does not create a second one.
                        if (AnalyticsHolder.analytics == null) {
                            DefaultApp app = DefaultApp.getInstance();
                            app.checkActive();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                analytics.client.logEvent(null, "TUTORIAL_VIEW_AUTO_AI_CLICK_SPOTLIGHT", bundle, false, true, null);
                return;
            case 3:
                HomeActivity homeActivity = (HomeActivity) obj;
                Intrinsics.checkParameter(homeActivity, "this$0");
                homeActivity.openFeature(2);
                return;
            default:
                RestyleActivity restyleActivity = (RestyleActivity) obj;
                Intrinsics.checkParameter(restyleActivity, "this$0");
                restyleActivity.onBackPressed();
                return;
        }
    }
}

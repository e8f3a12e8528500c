/*
 * Handles three click actions chosen by kind: switching the edit tools into auto-AI mode, giving
 * the rate dialog four stars, or dismissing the enhance screen's model-selection tutorial after
 * passing a dismiss event to analytics. Every kind other than 0 or 1 takes the tutorial branch, so
 * the target must then be an EnhanceImageActivity.
 */
package app.remove.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.RateAppDialogFragment;

import app.media.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;

import com.google.firebase.FirebaseApp;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class AutoAiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AutoAiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditToolsView editToolsView = (EditToolsView) this.target;
                Intrinsics.checkNotNullParameter(editToolsView, "this$0");
                // View.INVISIBLE (4) hides the prompt but keeps its layout space, and View.VISIBLE
                // (0) shows the auto-AI content in its place.
                editToolsView.getBinding().autoAiPrompt.setVisibility(4);
                editToolsView.getBinding().autoAiContent.setVisibility(0);
                // The mode changes before selectAiDetect runs, so anything that method reads from
                // mode already sees AUTO_AI.
                editToolsView.mode = EditToolsView.EditMode.AUTO_AI;
                editToolsView.selectAiDetect();
                break;
            case 1:
                RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(rateAppDialogFragment, "this$0");
                rateAppDialogFragment.setRating(4);
                break;
            default:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                Bundle bundle = new Bundle();
                // Same double-checked analytics setup as the other listeners, and the dismiss
                // event is passed before closeTutorial runs.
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
                firebaseAnalytics.a.c(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_DISMISS", bundle, false, true, null);
                enhanceImageActivity.closeTutorial();
                break;
        }
    }
}

/*
 * Handles close-style clicks picked by kind. Kind 0 dismisses an ErrorPopupDialog, kind 1 sends
 * EnhanceImageActivity through its back handling, and any other value hides the home tutorial,
 * reports TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS through the shared FirebaseAnalytics instance and
 * calls dismissTutorial on HomeViewModel. The target must have the type that its kind casts to.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import app.media.Intrinsics;
import analytics.AnalyticsHolder;
import com.google.firebase.FirebaseApp;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ErrorPopupDialog errorPopupDialog = (ErrorPopupDialog) this.target;
                Intrinsics.checkNotNullParameter(errorPopupDialog, "this$0");
                // ErrorPopupDialog is not cancelable, so this dismiss is how its button closes it.
                errorPopupDialog.dismiss();
                return;
            case 1:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                enhanceImageActivity.onBackPressed();
                return;
            default:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The tutorial is hidden before the analytics instance is created or used. Unlike
                // the matching ActionClickListener branch, no TutorialCompleteTask is launched
                // here.
                homeActivity.hideTutorial();
                Bundle bundle = new Bundle();
                // Lazily create the shared analytics instance.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        // Rechecked under the lock so that two threads which both saw null create
                        // only one instance.
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.ensureInitialized();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.c(null, "TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", bundle, false, true, null);
                homeActivity.getViewModel().dismissTutorial();
                return;
        }
    }
}

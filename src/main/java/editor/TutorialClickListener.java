/*
 * Shared click listener whose kind picks the action. Kind 0 closes the brush tutorial in the photo
 * editor and logs a dismiss event. Any other kind handles taps on the home screen, opening the
 * developer screen after three quick taps, but only when its string comparison holds.
 */
package editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHolder;
import com.google.firebase.FirebaseApp;
import app.media.Intrinsics;
import app.remove.base.ActivityHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class TutorialClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public TutorialClickListener(ActivityHelper activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) obj;
                Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                editPhotoActivity.dismissBrushTutorial();
                // The dismiss event carries an empty bundle.
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance
                if (AnalyticsHolder.analytics == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from creating the instance twice.
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            // Fails if the default Firebase app has been deleted, before the
                            // analytics instance is requested.
                            firebaseApp.checkNotDeleted();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(analytics);
                analytics.impl.logEvent(null, "TUTORIAL_VIEW_BRUSH_CLICK_DISMISS", bundle, false, true, null);
                break;
            default:
                HomeActivity homeActivity = (HomeActivity) obj;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                if (Intrinsics.areEqual("PROD", "STAG")) {
                    // A tap within 500 ms of the previous one extends the run and a slower one
                    // restarts it at 1; e.g. taps at 0, 300 and 650 ms give counts 1, 2, 3 and
                    // open DeveloperActivity.
                    if (System.currentTimeMillis() - homeActivity.lastClickTime < 500) {
                        homeActivity.clickCount++;
                    } else {
                        homeActivity.clickCount = 1;
                    }
                    // The time is stored after counting, so each gap is measured from the latest
                    // tap.
                    homeActivity.lastClickTime = System.currentTimeMillis();
                    if (homeActivity.clickCount >= 3) {
                        homeActivity.startActivity(new Intent(homeActivity, DeveloperActivity.class));
                        break;
                    }
                }
                break;
        }
    }
}

/*
 * Runs one of three click actions, chosen by type, on a target cast per case. Type 0 runs a
 * DetectedObjectsView's close callback if one is set, and type 1 sets a rating dialog's rating to
 * 3. Any other value logs a tutorial event and then dismisses the EnhanceImageActivity tutorial. A
 * target that does not fit the type throws ClassCastException on click.
 */
package app.remove.ui;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHolder;
import app.dialog.RateAppDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import platform.DefaultApp;
import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class ModelSpotlightClickListener implements View.OnClickListener {
    // Selects which click action is performed on the target.
    public final int type;
    public final Object target;

    public ModelSpotlightClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DetectedObjectsView detectedObjectsView = (DetectedObjectsView) this.target;
                Function0<Unit> closeListener = detectedObjectsView.closeListener;
                // When no close callback is set, the click has no effect.
                if (closeListener != null) {
                    closeListener.invoke();
                    return;
                }
                return;
            }
            case 1: {
                RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) this.target;
                // The rating listeners differ only in value: PersonObjectClickListener sets 1,
                // OtherObjectClickListener sets 2 and this one sets 3.
                rateAppDialogFragment.setRating(3);
                return;
            }
            default: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                Bundle bundle = new Bundle();
                // Double-checked lazy creation: the outer test avoids locking once the instance
                // exists, and the inner test under the lock keeps a second thread from creating
                // another.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            DefaultApp app = DefaultApp.getInstance();
                            app.checkNotDeleted();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                // The empty-bundle event is logged before the tutorial is dismissed.
                firebaseAnalytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_BUTTON", bundle);
                enhanceImageActivity.dismissTutorial();
                return;
            }
        }
    }
}

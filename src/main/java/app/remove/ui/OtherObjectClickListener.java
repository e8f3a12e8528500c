/*
 * Runs one of three click actions, chosen by type, on a target cast in each case. Type 0 switches
 * a DetectedObjectsView to the "other" category, calling its otherSelectListener first. Type 1
 * sets a rating dialog's rating to 2. Any other value clicks the EnhanceImageActivity spotlight
 * button, logs a tutorial event and dismisses the tutorial. A target that does not fit the type
 * throws ClassCastException on click.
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
import ixvelio.app.remove.network.model.ObjectType;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class OtherObjectClickListener implements View.OnClickListener {
    // Selects which click action is performed on the target.
    public final int type;
    public final Object target;

    public OtherObjectClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DetectedObjectsView detectedObjectsView = (DetectedObjectsView) this.target;
                // Clicking the category already shown does nothing, so the listener fires and the
                // list reloads only on an actual change.
                if (detectedObjectsView.objectType != ObjectType.other) {
                    Function0<Unit> otherSelectListener = detectedObjectsView.otherSelectListener;
                    if (otherSelectListener != null) {
                        // The listener runs before showObjectsOfType, so it sees the view while
                        // the old category is still set.
                        otherSelectListener.invoke();
                    }
                    detectedObjectsView.showObjectsOfType(ObjectType.other);
                    return;
                }
                return;
            }
            case 1: {
                RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) this.target;
                rateAppDialogFragment.setRating(2);
                return;
            }
            default: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                // performClick runs whatever click listener the spotlight button has, so that
                // action happens before the event is logged.
                enhanceImageActivity.binding.spotlightButton.performClick();
                Bundle bundle = new Bundle();
                // Lazy double-checked creation of the shared analytics instance; the check inside
                // the lock stops two threads from each creating one.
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
                firebaseAnalytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle);
                enhanceImageActivity.dismissTutorial();
                return;
            }
        }
    }
}

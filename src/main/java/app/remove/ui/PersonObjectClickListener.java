/*
 * Runs one of four click actions, chosen by type, on a target cast per case. Type 0 switches a
 * DetectedObjectsView to the person category, calling its peopleSelectListener first. Type 1 sets
 * a rating dialog's rating to 1, and type 2 finishes DeveloperActivity. Any other value clicks the
 * enhance screen's spotlight image, logs a tutorial event and dismisses the tutorial. A target
 * that does not fit the type throws ClassCastException when clicked.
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
import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class PersonObjectClickListener implements View.OnClickListener {
    // Selects which click action is performed on the target.
    public final int type;
    public final Object target;

    public PersonObjectClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DetectedObjectsView detectedObjectsView = (DetectedObjectsView) this.target;
                // When the person category is already shown, the click does nothing, so neither
                // the listener nor the reload runs again.
                if (detectedObjectsView.objectType != ObjectType.person) {
                    Function0<Unit> peopleSelectListener = detectedObjectsView.peopleSelectListener;
                    if (peopleSelectListener != null) {
                        peopleSelectListener.invoke();
                    }
                    detectedObjectsView.showObjectsOfType(ObjectType.person);
                    return;
                }
                return;
            }
            case 1: {
                RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) this.target;
                // Sets 1, the lowest of the values the rating listeners use; the others set 2 and
                // 3.
                rateAppDialogFragment.setRating(1);
                return;
            }
            case 2: {
                DeveloperActivity developerActivity = (DeveloperActivity) this.target;
                developerActivity.finish();
                return;
            }
            default: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                // This clicks spotlightImage, whereas OtherObjectClickListener clicks
                // spotlightButton, yet both log the same event name below.
                enhanceImageActivity.binding.spotlightImage.performClick();
                Bundle bundle = new Bundle();
                // Double-checked lazy creation: the unlocked test skips the lock once the instance
                // exists, and the locked test prevents a second creation.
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
                // The tutorial is dismissed only after the clicked view's own action and the event
                // have both run.
                enhanceImageActivity.dismissTutorial();
                return;
            }
        }
    }
}

/*
 * One listener handles clicks for two screens, and the action code picks the branch. Code 0 opens
 * feature 2 on a HomeActivity and logs a try-now event. Any other code logs a restore-purchase
 * event on a PremiumPlanActivity and starts a RestorePurchaseCoroutine in that screen's view model
 * scope. Before logging, both branches create the FirebaseAnalytics object kept in gb.a_2 if it
 * does not exist yet.
 */
package app.home.handlers;

import android.os.Bundle;
import android.view.View;

import plans.PremiumViewModel;
import plans.RestorePurchaseCoroutine;
import app.remove.base.ActivityHelper;

import androidx.lifecycle.ViewModelKt;

import app.media.CoroutineBuilders;
import app.media.ez;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The target is stored as Object and cast in onClick, so the helper passed in must be a
     * HomeActivity when action is 0 and a PremiumPlanActivity otherwise, or the cast throws
     * ClassCastException.
     */
    public final Object target;
    public final int action;

    public ActionClickListener(ActivityHelper activityHelper, int i) {
        this.action = i;
        this.target = activityHelper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                HomeActivity homeActivity = (HomeActivity) this.target;
                ez.i(homeActivity, "this$0");
                homeActivity.openFeature(2);
                Bundle analyticsBundle = new Bundle();
                // Lazily create the shared FirebaseAnalytics instance
                if (gb.a_2.a == null) {
                    // The second null check under the lock stops two threads that both saw null
                    // from each creating and assigning an instance.
                    synchronized (gb.a_2.b) {
                        if (gb.a_2.a == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.a();
                            gb.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                        }
                    }
                }
                FirebaseAnalytics analytics = gb.a_2.a;
                ez.g(analytics);
                analytics.a.c(null, "HOMEPAGE_CLICK_TRY_NOW", analyticsBundle, false, true, null);
                return;
            }
            // Every action other than 0 lands here, so codes such as 1 or 5 all trigger the
            // restore flow.
            default: {
                PremiumPlanActivity premiumActivity = (PremiumPlanActivity) this.target;
                ez.i(premiumActivity, "this$0");
                Bundle analyticsBundle = new Bundle();
                if (gb.a_2.a == null) {
                    synchronized (gb.a_2.b) {
                        if (gb.a_2.a == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.a();
                            gb.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                        }
                    }
                }
                FirebaseAnalytics analytics = gb.a_2.a;
                ez.g(analytics);
                analytics.a.c(null, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", analyticsBundle, false, true, null);
                PremiumViewModel viewModel = premiumActivity.provideViewModel();
                Objects.requireNonNull(viewModel);
                // The restore coroutine runs in the view model's scope, so it is cancelled when
                // the view model is cleared, not when the activity goes away.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new RestorePurchaseCoroutine(viewModel, null), 3, null);
                return;
            }
        }
    }
}

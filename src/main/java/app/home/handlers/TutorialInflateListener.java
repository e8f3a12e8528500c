/*
 * When the tutorial stub inflates, this logs a tutorial-launch analytics event and binds the five
 * required child views into a TutorialBinding stored on the HomeActivity. It then sets click
 * listeners on the add-photo row, the root and the action button, and passes the dimmed-background
 * colour to gr0.a. If any required child view is missing, setup stops with an exception naming
 * that view.
 */
package app.home.handlers;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.bs0;
import app.media.ez;
import app.media.gr0;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.home.HomeActivity;

import app.binding.TutorialBinding;
import app.dialog.ActionClickListener;
import app.dialog.DismissClickListener;
import app.dialog.PopupClickListener2;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    public final HomeActivity activity;

    public TutorialInflateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        HomeActivity homeActivity = this.activity;
        ez.i(homeActivity, "this$0");
        Bundle analyticsBundle = new Bundle();
        // Unlike the other home handlers, this gets the analytics object through the Firebase KTX
        // accessor rather than the locked field in gb.a_2.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).a.c(
                null, "TUTORIAL_VIEW_ADD_PHOTO_LAUNCH", analyticsBundle, false, true, null);

        // Bind the inflated view and handle click listeners
        int i = R.id.btnTutorialAction;
        // i always holds the id being looked up, so when a lookup returns null the nested checks
        // fall through with that id still in i. For example, a missing tvGuideline leaves i at
        // R.id.tvGuideline for the error message.
        Button btnTutorialAction = (Button) bs0.f(inflated, R.id.btnTutorialAction);
        if (btnTutorialAction != null) {
            i = R.id.layoutHighlight;
            FrameLayout layoutHighlight = (FrameLayout) bs0.f(inflated, R.id.layoutHighlight);
            if (layoutHighlight != null) {
                i = R.id.line;
                ImageView line = (ImageView) bs0.f(inflated, R.id.line);
                if (line != null) {
                    i = R.id.tutorialAddPhoto;
                    LinearLayout tutorialAddPhoto = (LinearLayout) bs0.f(inflated, R.id.tutorialAddPhoto);
                    if (tutorialAddPhoto != null) {
                        i = R.id.tvGuideline;
                        TextView tvGuideline = (TextView) bs0.f(inflated, R.id.tvGuideline);
                        if (tvGuideline != null) {
                            // The inflated view is cast to ConstraintLayout to serve as the
                            // binding root, so a layout with a different root type throws
                            // ClassCastException.
                            homeActivity.tutorialBinding = new TutorialBinding((ConstraintLayout) inflated, btnTutorialAction, layoutHighlight, line, tutorialAddPhoto, tvGuideline);

                            tutorialAddPhoto.setOnClickListener(new PopupClickListener2(homeActivity, 1));
                            TutorialBinding tutorialBinding = homeActivity.tutorialBinding;
                            if (tutorialBinding != null) {
                                ViewGroup viewGroup = tutorialBinding.root;
                                if (viewGroup != null) {
                                    // This ActionClickListener is the one imported from
                                    // app.dialog, not the class of the same name in this package.
                                    viewGroup.setOnClickListener(new ActionClickListener(homeActivity, 1));
                                }
                            }
                            TutorialBinding tutorialBinding2 = homeActivity.tutorialBinding;
                            if (tutorialBinding2 != null) {
                                Button button = tutorialBinding2.actionButton;
                                if (button != null) {
                                    button.setOnClickListener(new DismissClickListener(homeActivity, 2));
                                }
                            }
                            gr0.a(homeActivity, R.color.tutorial_dimmed_background, false);
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the id that failed into its resource name, which becomes part of
        // the NullPointerException message.
        String resourceName = inflated.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

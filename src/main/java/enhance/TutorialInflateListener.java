/*
 * Runs once the tutorial stub inflates. It binds the inflated layout and stores the view and its
 * binding on the activity. It records in shared preferences that the tutorial was shown. It then
 * gives each tutorial button and spotlight its own click listener, each holding the activity and
 * an integer argument.
 */
package enhance;

import android.view.View;
import android.view.ViewStub;

import app.dialog.OnClickHandler;
import app.remove.ui.ActionClickListener;
import app.remove.ui.ActivityClickListener;
import app.remove.ui.AutoAiClickListener;
import app.remove.ui.ModelSpotlightClickListener;
import app.remove.ui.OtherObjectClickListener;
import app.remove.ui.PersonObjectClickListener;
import databinding.EnhanceTutorialBinding;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

/**
 * Binds the enhance tutorial when its ViewStub inflates: step one (before / after) and step two
 * (face models, with spotlights on the face and the model button).
 */
public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    public final EnhanceImageActivity activity;

    public TutorialInflateListener(EnhanceImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        EnhanceTutorialBinding binding = EnhanceTutorialBinding.bind(inflated);
        // The activity keeps the view and binding; this listener holds no other reference to them
        // after onInflate returns.
        activity.tutorialView = inflated;
        activity.tutorialBinding = binding;
        // The flag is written as soon as the tutorial inflates, not when it is completed, so a
        // dismissed or interrupted tutorial still counts as shown. apply writes it in the
        // background, and mode 0 is the private mode.
        activity.getSharedPreferences("snap_edit", 0).edit().putBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", true).apply();
        binding.btnBeforeAfterNext.setOnClickListener(new ActivityClickListener(activity, 2));
        binding.btnBeforeAfterDismiss.setOnClickListener(new ActionClickListener(activity, 2));
        binding.spotlightFace.setOnClickListener(new PersonObjectClickListener(activity, 3));
        binding.spotlightModel.setOnClickListener(new OtherObjectClickListener(activity, 2));
        binding.spotlightOverlay.setOnClickListener(new OnClickHandler(activity, 1));
        binding.btnSelectModel.setOnClickListener(new ModelSpotlightClickListener(activity, 2));
        binding.btnSelectModelDismiss.setOnClickListener(new AutoAiClickListener(activity, 2));
    }
}

/*
 * Binds the editor's tutorial overlay once its ViewStub inflates. Every child view is looked up by
 * id, and the results are packed into a TutorialBinding stored on the activity. Click listeners
 * are then attached to the root, the action button and the two tutorial entries. Depending on
 * whether the AI tutorial was shown before, either the activity is notified or a launch event is
 * logged, and in both cases the window is dimmed. A missing child stops the whole binding with an
 * exception naming that view.
 */
package editor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import analytics.AnalyticsHolder;
import app.media.Intrinsics;
import app.media.ViewBindings;
import app.media.WindowDimmer;
import binding.TutorialBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;
import com.google.firebase.analytics.FirebaseAnalytics;
import scope.AppScope;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import app.dialog.ClickDispatcher;
import app.dialog.DialogClickListener;
import app.dialog.PopupActionClickListener;
import app.dialog.PopupClickListener;

/**
 * Holds only the activity; everything it produces is written to that activity's tutorialBinding
 * field.
 */
public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    public final EditPhotoActivity activity;

    /**
     * The activity is stored without a check; onInflate checks it before use.
     */
    public TutorialInflateListener(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    /**
     * Called by the ViewStub after it replaces itself with the inflated layout; view is the
     * inflated root.
     */
    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        EditPhotoActivity editPhotoActivity = this.activity;
        // Fails fast on a null activity before any lookup runs.
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        // Tracks the id of the view being looked up, for the error message
        int i = R.id.btnTutorialAction;
        // Lookups run as a fixed chain: each view is fetched only if every earlier one was found,
        // and i is updated just before each lookup. A null anywhere therefore falls through every
        // nested block to the final throw, with i naming the first missing view.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
        if (button != null) {
            i = R.id.btnTutorialEraser;
            // Each cast assumes its id maps to that view type in the layout; a type mismatch
            // throws ClassCastException rather than the missing-view error.
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnTutorialEraser);
            if (imageButton != null) {
                i = R.id.btnTutorialHand;
                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnTutorialHand);
                if (imageButton2 != null) {
                    i = R.id.dummyBody;
                    // dummyBody and dummyHeader are taken as plain Views, so any widget type
                    // satisfies them.
                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.dummyBody);
                    if (findChildViewById != null) {
                        i = R.id.dummyHeader;
                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.dummyHeader);
                        if (findChildViewById2 != null) {
                            i = R.id.groupTutorialAutoAI;
                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.groupTutorialAutoAI);
                            if (group != null) {
                                i = R.id.groupTutorialBrush;
                                Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.groupTutorialBrush);
                                if (group2 != null) {
                                    i = R.id.imgTutorialAIDetect;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgTutorialAIDetect);
                                    if (appCompatImageView != null) {
                                        i = R.id.imgTutorialBrush;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTutorialBrush);
                                        if (imageView != null) {
                                            i = R.id.ivTutorialHighlightAutoAI;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTutorialHighlightAutoAI);
                                            if (imageView2 != null) {
                                                i = R.id.ivTutorialHighlightBrush;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTutorialHighlightBrush);
                                                if (imageView3 != null) {
                                                    i = R.id.layoutTutorialButton;
                                                    // layoutTutorialButton and vTutorialSlider are both
                                                    // required ConstraintLayouts, separate from the root
                                                    // that is cast later.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutTutorialButton);
                                                    if (constraintLayout != null) {
                                                        i = R.id.tutorialAnimation;
                                                        // A missing animation view aborts the binding just
                                                        // as a missing button does.
                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.tutorialAnimation);
                                                        if (lottieAnimationView != null) {
                                                            i = R.id.tutorialAutoAILine;
                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.tutorialAutoAILine);
                                                            if (imageView4 != null) {
                                                                i = R.id.tutorialBrush;
                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialBrush);
                                                                if (linearLayout != null) {
                                                                    i = R.id.tutorialBrushLine;
                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.tutorialBrushLine);
                                                                    if (imageView5 != null) {
                                                                        i = R.id.tutorialDetectAI;
                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialDetectAI);
                                                                        if (linearLayout2 != null) {
                                                                            i = R.id.tutorialSlider;
                                                                            // The slider is required and bound, but no listener
                                                                            // is attached to it here.
                                                                            Slider slider = (Slider) ViewBindings.findChildViewById(view, R.id.tutorialSlider);
                                                                            if (slider != null) {
                                                                                i = R.id.tvGuideline;
                                                                                // Both text views are only bound; their text is left
                                                                                // as the layout defines it.
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideline);
                                                                                if (textView != null) {
                                                                                    i = R.id.tvTutorialAutoAI;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTutorialAutoAI);
                                                                                    if (textView2 != null) {
                                                                                        i = R.id.vTutorialSlider;
                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.vTutorialSlider);
                                                                                        if (constraintLayout2 != null) {
                                                                                            // Reached only when all twenty-one children were
                                                                                            // found; the root itself must be a ConstraintLayout,
                                                                                            // or this cast throws.
                                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                                                                                            // The binding is stored on the activity before any
                                                                                            // listener is attached, so the guarded reads below
                                                                                            // see this new value, and the activity keeps the
                                                                                            // views through this field.
                                                                                            editPhotoActivity.tutorialBinding = new TutorialBinding(constraintLayout3, button, imageButton, imageButton2, findChildViewById, findChildViewById2, group, group2, appCompatImageView, imageView, imageView2, imageView3, constraintLayout, lottieAnimationView, imageView4, linearLayout, imageView5, linearLayout2, slider, textView, textView2, constraintLayout2);
                                                                                            if (constraintLayout3 != null) {
                                                                                                // The root, the action button and the two entries
                                                                                                // each get a different listener class, all built
                                                                                                // with the activity and kind 2.
                                                                                                constraintLayout3.setOnClickListener(new PopupClickListener(editPhotoActivity, 2));
                                                                                            }
                                                                                            TutorialBinding tutorialBinding = editPhotoActivity.tutorialBinding;
                                                                                            // Reads the button back from the stored binding
                                                                                            // rather than the local, reassigning the local; a
                                                                                            // null binding or field skips the listener.
                                                                                            if (!(tutorialBinding == null || (button = tutorialBinding.btnTutorialAction) == null)) {
                                                                                                button.setOnClickListener(new PopupActionClickListener(editPhotoActivity, 2));
                                                                                            }
                                                                                            TutorialBinding tutorialBinding2 = editPhotoActivity.tutorialBinding;
                                                                                            if (!(tutorialBinding2 == null || (linearLayout2 = tutorialBinding2.tutorialDetectAI) == null)) {
                                                                                                // The Auto AI entry here and the brush entry below
                                                                                                // get ClickDispatcher and DialogClickListener, each
                                                                                                // guarded the same way.
                                                                                                linearLayout2.setOnClickListener(new ClickDispatcher(editPhotoActivity, 2));
                                                                                            }
                                                                                            TutorialBinding tutorialBinding3 = editPhotoActivity.tutorialBinding;
                                                                                            if (!(tutorialBinding3 == null || (linearLayout = tutorialBinding3.tutorialBrush) == null)) {
                                                                                                linearLayout.setOnClickListener(new DialogClickListener(editPhotoActivity, 2));
                                                                                            }
                                                                                            // The application context is needed for
                                                                                            // SharedPreferences; if it was never set this throws
                                                                                            // an uninitialized-property exception, after the
                                                                                            // binding and listeners are already in place.
                                                                                            Context context = IxveLioApplication.instance;
                                                                                            if (context != null) {
                                                                                                // SHOWN_AI_TUTORIAL in the private "snap_edit"
                                                                                                // preferences defaults to false, and this listener
                                                                                                // reads it but never writes it: true hands control
                                                                                                // to onAiTutorialShown, while false logs the launch
                                                                                                // event instead.
                                                                                                if (context.getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_AI_TUTORIAL", false)) {
                                                                                                    editPhotoActivity.onAiTutorialShown();
                                                                                                } else {
                                                                                                    Bundle bundle = new Bundle();
                                                                                                    FirebaseAnalytics analytics = AnalyticsHolder.get(AppScope.APP);
                                                                                                    // The launch event carries an empty bundle, unlike
                                                                                                    // the editor events that add a session id.
                                                                                                    analytics.impl.logEvent(null, "TUTORIAL_VIEW_AUTO_AI_LAUNCH", bundle, false, true, null);
                                                                                                }
                                                                                                // Dimming runs after either branch, using the
                                                                                                // tutorial dim color resource.
                                                                                                WindowDimmer.dim(editPhotoActivity, R.color.tutorial_dimmed_background, false);
                                                                                                // The only normal exit; every other path through
                                                                                                // this method reaches a throw.
                                                                                                return;
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("instance");
                                                                                                throw null;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failed lookup ends here with its id held in i; getResourceName returns the
        // package:type/entry form, so a missing btnTutorialHand gives a message ending in
        // id/btnTutorialHand.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

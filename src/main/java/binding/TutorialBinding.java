/*
 * Binds the editor_tutorial layout to typed fields: tutorial buttons, two constraint Groups,
 * highlight and line images, a Lottie animation view, a Material Slider with its own
 * ConstraintLayout container, text views, and two plain Views. inflate builds the tree and passes
 * its root to bind. bind resolves twenty-one children through the generic require helper and then
 * casts the root to ConstraintLayout. The null check and its message therefore live in one place,
 * while each field's type is enforced where bind assigns the result.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/editor_tutorial.xml (the remove editor's tutorial), written the way view binding generates it.
 */
public final class TutorialBinding {
    public final ConstraintLayout root;
    public final Button btnTutorialAction;
    public final ImageButton btnTutorialEraser;
    public final ImageButton btnTutorialHand;
    /**
     * The two fields typed as plain View accept any widget class with these ids, since bind asks
     * for nothing narrower than View.
     */
    public final View dummyBody;
    public final View dummyHeader;
    /**
     * A Group is a ConstraintLayout helper that is looked up by id like any other view, so bind
     * requires both Groups to be present.
     */
    public final Group groupTutorialAutoAI;
    public final Group groupTutorialBrush;
    public final AppCompatImageView imgTutorialAIDetect;
    public final ImageView imgTutorialBrush;
    public final ImageView ivTutorialHighlightAutoAI;
    public final ImageView ivTutorialHighlightBrush;
    public final ConstraintLayout layoutTutorialButton;
    public final LottieAnimationView tutorialAnimation;
    public final ImageView tutorialAutoAILine;
    public final LinearLayout tutorialBrush;
    public final ImageView tutorialBrushLine;
    public final LinearLayout tutorialDetectAI;
    public final Slider tutorialSlider;
    public final TextView tvGuideline;
    public final TextView tvTutorialAutoAI;
    public final ConstraintLayout vTutorialSlider;

    /**
     * Assigns its arguments without checking them. Calling it directly instead of bind can
     * therefore leave fields null; its parameter order matches bind's lookup order.
     */
    public TutorialBinding(ConstraintLayout root, Button btnTutorialAction, ImageButton btnTutorialEraser, ImageButton btnTutorialHand, View dummyBody, View dummyHeader, Group groupTutorialAutoAI, Group groupTutorialBrush, AppCompatImageView imgTutorialAIDetect, ImageView imgTutorialBrush, ImageView ivTutorialHighlightAutoAI, ImageView ivTutorialHighlightBrush, ConstraintLayout layoutTutorialButton, LottieAnimationView tutorialAnimation, ImageView tutorialAutoAILine, LinearLayout tutorialBrush, ImageView tutorialBrushLine, LinearLayout tutorialDetectAI, Slider tutorialSlider, TextView tvGuideline, TextView tvTutorialAutoAI, ConstraintLayout vTutorialSlider) {
        this.root = root;
        this.btnTutorialAction = btnTutorialAction;
        this.btnTutorialEraser = btnTutorialEraser;
        this.btnTutorialHand = btnTutorialHand;
        this.dummyBody = dummyBody;
        this.dummyHeader = dummyHeader;
        this.groupTutorialAutoAI = groupTutorialAutoAI;
        this.groupTutorialBrush = groupTutorialBrush;
        this.imgTutorialAIDetect = imgTutorialAIDetect;
        this.imgTutorialBrush = imgTutorialBrush;
        this.ivTutorialHighlightAutoAI = ivTutorialHighlightAutoAI;
        this.ivTutorialHighlightBrush = ivTutorialHighlightBrush;
        this.layoutTutorialButton = layoutTutorialButton;
        this.tutorialAnimation = tutorialAnimation;
        this.tutorialAutoAILine = tutorialAutoAILine;
        this.tutorialBrush = tutorialBrush;
        this.tutorialBrushLine = tutorialBrushLine;
        this.tutorialDetectAI = tutorialDetectAI;
        this.tutorialSlider = tutorialSlider;
        this.tvGuideline = tvGuideline;
        this.tvTutorialAutoAI = tvTutorialAutoAI;
        this.vTutorialSlider = vTutorialSlider;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static TutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only resolves layout params, with attachToRoot false. attachToParent true with a
     * null parent throws NullPointerException at addView.
     */
    public static TutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.editor_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each require call looks up one id and throws if it is absent, so binding stops at the first
     * missing id in this order, and later ids are never checked. Each result's type comes from the
     * local variable it is assigned to. For example, if the view with id tutorialSlider were not a
     * Slider, the failure would be a ClassCastException at that assignment, not inside require.
     */
    public static TutorialBinding bind(View rootView) {
        Button btnTutorialAction = require(rootView, R.id.btnTutorialAction);
        ImageButton btnTutorialEraser = require(rootView, R.id.btnTutorialEraser);
        ImageButton btnTutorialHand = require(rootView, R.id.btnTutorialHand);
        View dummyBody = require(rootView, R.id.dummyBody);
        View dummyHeader = require(rootView, R.id.dummyHeader);
        Group groupTutorialAutoAI = require(rootView, R.id.groupTutorialAutoAI);
        Group groupTutorialBrush = require(rootView, R.id.groupTutorialBrush);
        AppCompatImageView imgTutorialAIDetect = require(rootView, R.id.imgTutorialAIDetect);
        ImageView imgTutorialBrush = require(rootView, R.id.imgTutorialBrush);
        ImageView ivTutorialHighlightAutoAI = require(rootView, R.id.ivTutorialHighlightAutoAI);
        ImageView ivTutorialHighlightBrush = require(rootView, R.id.ivTutorialHighlightBrush);
        ConstraintLayout layoutTutorialButton = require(rootView, R.id.layoutTutorialButton);
        LottieAnimationView tutorialAnimation = require(rootView, R.id.tutorialAnimation);
        ImageView tutorialAutoAILine = require(rootView, R.id.tutorialAutoAILine);
        LinearLayout tutorialBrush = require(rootView, R.id.tutorialBrush);
        ImageView tutorialBrushLine = require(rootView, R.id.tutorialBrushLine);
        LinearLayout tutorialDetectAI = require(rootView, R.id.tutorialDetectAI);
        Slider tutorialSlider = require(rootView, R.id.tutorialSlider);
        TextView tvGuideline = require(rootView, R.id.tvGuideline);
        TextView tvTutorialAutoAI = require(rootView, R.id.tvTutorialAutoAI);
        ConstraintLayout vTutorialSlider = require(rootView, R.id.vTutorialSlider);
        // The root cast comes after all twenty-one lookups, so a root of another type fails only
        // once every child was found.
        return new TutorialBinding((ConstraintLayout) rootView, btnTutorialAction, btnTutorialEraser, btnTutorialHand, dummyBody, dummyHeader, groupTutorialAutoAI, groupTutorialBrush, imgTutorialAIDetect, imgTutorialBrush, ivTutorialHighlightAutoAI, ivTutorialHighlightBrush, layoutTutorialButton, tutorialAnimation, tutorialAutoAILine, tutorialBrush, tutorialBrushLine, tutorialDetectAI, tutorialSlider, tvGuideline, tvTutorialAutoAI, vTutorialSlider);
    }

    /**
     * T is inferred from the caller's target type and erased at run time, so the unchecked cast in
     * the return does no checking here; the type check happens where bind assigns the result. A
     * null lookup throws NullPointerException whose text comes from getResourceName, for example
     * ending in id/tvGuideline.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}

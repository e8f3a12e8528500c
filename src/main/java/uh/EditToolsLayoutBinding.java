/*
 * Inflates or wraps the edit tools layout and keeps references to its views. bind resolves the
 * fifteen child views through require and hands them to the constructor. require throws a
 * NullPointerException naming any id it cannot find. The constructor runs two more lookups under
 * the root itself, so a binding built directly, without bind, fails the same way when either of
 * those views is absent.
 */
package uh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.slider.Slider;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/edit_tools_layout.xml (EditToolsView's content), written the way view binding generates it; the Auto AI
 * prompt and content are looked up from the root.
 */
public final class EditToolsLayoutBinding {
    public final ConstraintLayout root;
    public final ImageButton btnEraser;
    public final ImageButton btnHand;
    public final AppCompatImageView imgAIDetect;
    public final ImageView imgBrush;
    public final ImageView imgDetectedObject;
    public final ImageView ivSelectObjects;
    public final Slider slider;
    public final TextView tvAutoAI;
    public final TextView tvBrush;
    public final TextView tvDetectedObject;
    public final TextView tvDetectedObjectCount;
    public final LinearLayout vBrush;
    public final LinearLayout vDetectAI;
    public final ConstraintLayout vDetectedObjects;
    public final ConstraintLayout vSlider;
    /**
     * Declared as plain View, so callers must cast these two before using anything beyond View's
     * own methods.
     */
    public final View autoAiPrompt;
    public final View autoAiContent;

    public EditToolsLayoutBinding(ConstraintLayout root, ImageButton btnEraser, ImageButton btnHand, AppCompatImageView imgAIDetect, ImageView imgBrush, ImageView imgDetectedObject, ImageView ivSelectObjects, Slider slider, TextView tvAutoAI, TextView tvBrush, TextView tvDetectedObject, TextView tvDetectedObjectCount, LinearLayout vBrush, LinearLayout vDetectAI, ConstraintLayout vDetectedObjects, ConstraintLayout vSlider) {
        this.root = root;
        this.btnEraser = btnEraser;
        this.btnHand = btnHand;
        this.imgAIDetect = imgAIDetect;
        this.imgBrush = imgBrush;
        this.imgDetectedObject = imgDetectedObject;
        this.ivSelectObjects = ivSelectObjects;
        this.slider = slider;
        this.tvAutoAI = tvAutoAI;
        this.tvBrush = tvBrush;
        this.tvDetectedObject = tvDetectedObject;
        this.tvDetectedObjectCount = tvDetectedObjectCount;
        this.vBrush = vBrush;
        this.vDetectAI = vDetectAI;
        this.vDetectedObjects = vDetectedObjects;
        this.vSlider = vSlider;
        // These checks run only after bind has resolved its fifteen views, so a layout missing
        // both a bind view and one of these reports the bind view first.
        this.autoAiPrompt = require(root, R.id.autoAiPrompt);
        this.autoAiContent = require(root, R.id.autoAiContent);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static EditToolsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditToolsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater would then return
        // the parent, not the new root that bind needs; the parent still provides layout params.
        View root = inflater.inflate(R.layout.edit_tools_layout, parent, false);
        // Attaching requires a non-null parent; a null one fails at addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order written and stop at the first missing id. The final cast needs
     * the root itself to be a ConstraintLayout.
     */
    public static EditToolsLayoutBinding bind(View rootView) {
        ImageButton btnEraser = require(rootView, R.id.btnEraser);
        ImageButton btnHand = require(rootView, R.id.btnHand);
        AppCompatImageView imgAIDetect = require(rootView, R.id.imgAIDetect);
        ImageView imgBrush = require(rootView, R.id.imgBrush);
        ImageView imgDetectedObject = require(rootView, R.id.imgDetectedObject);
        ImageView ivSelectObjects = require(rootView, R.id.ivSelectObjects);
        Slider slider = require(rootView, R.id.slider);
        TextView tvAutoAI = require(rootView, R.id.tvAutoAI);
        TextView tvBrush = require(rootView, R.id.tvBrush);
        TextView tvDetectedObject = require(rootView, R.id.tvDetectedObject);
        TextView tvDetectedObjectCount = require(rootView, R.id.tvDetectedObjectCount);
        LinearLayout vBrush = require(rootView, R.id.vBrush);
        LinearLayout vDetectAI = require(rootView, R.id.vDetectAI);
        ConstraintLayout vDetectedObjects = require(rootView, R.id.vDetectedObjects);
        ConstraintLayout vSlider = require(rootView, R.id.vSlider);
        return new EditToolsLayoutBinding((ConstraintLayout) rootView, btnEraser, btnHand, imgAIDetect, imgBrush, imgDetectedObject, ivSelectObjects, slider, tvAutoAI, tvBrush, tvDetectedObject, tvDetectedObjectCount, vBrush, vDetectAI, vDetectedObjects, vSlider);
    }

    /**
     * The cast is unchecked because T is erased, so a view of the wrong type passes through
     * require and fails at the caller's assignment instead. For example, a TextView under the
     * slider id throws a ClassCastException when assigned to the Slider local in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its full package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}

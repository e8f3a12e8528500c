/*
 * Gathers the five required children of the tutorial layout behind fields. inflate builds the
 * layout, optionally adds it to the parent, and passes its root to bind. bind checks the children
 * in a fixed order and returns a binding only when all five are present; otherwise it throws,
 * naming the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;

/**
 * View binding of layout layout_home_tutorial (the home tutorial, inflated from HomeBinding's
 * tutorialStub). The button btnTutorialAction is the field actionButton, as the code reads it.
 */
public final class TutorialBinding {
    /**
     * The layout root, cast to ConstraintLayout in bind.
     */
    public final ConstraintLayout root;
    public final Button actionButton;
    public final FrameLayout layoutHighlight;
    public final ImageView line;
    public final LinearLayout tutorialAddPhoto;
    public final TextView tvGuideline;

    public TutorialBinding(ConstraintLayout root, Button actionButton, FrameLayout layoutHighlight,
            ImageView line, LinearLayout tutorialAddPhoto, TextView tvGuideline) {
        this.root = root;
        this.actionButton = actionButton;
        this.layoutHighlight = layoutHighlight;
        this.line = line;
        this.tutorialAddPhoto = tutorialAddPhoto;
        this.tvGuideline = tvGuideline;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attach set to false and adds the view itself, so bind gets the layout root;
     * parent must be non-null when attachToParent is true.
     */
    public static TutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_home_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id is updated before each lookup, so a null result falls through every enclosing if to the
     * throw with that id. For example, if line is missing, id is R.id.line, and btnTutorialAction
     * and layoutHighlight have already been found.
     */
    public static TutorialBinding bind(View rootView) {
        int id = R.id.btnTutorialAction;
        Button actionButton = rootView.findViewById(id);
        if (actionButton != null) {
            id = R.id.layoutHighlight;
            FrameLayout layoutHighlight = rootView.findViewById(id);
            if (layoutHighlight != null) {
                id = R.id.line;
                ImageView line = rootView.findViewById(id);
                if (line != null) {
                    id = R.id.tutorialAddPhoto;
                    LinearLayout tutorialAddPhoto = rootView.findViewById(id);
                    if (tutorialAddPhoto != null) {
                        id = R.id.tvGuideline;
                        TextView tvGuideline = rootView.findViewById(id);
                        if (tvGuideline != null) {
                            // All five lookups succeeded; the root must be a ConstraintLayout or
                            // this cast throws ClassCastException.
                            return new TutorialBinding((ConstraintLayout) rootView, actionButton, layoutHighlight,
                                    line, tutorialAddPhoto, tvGuideline);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

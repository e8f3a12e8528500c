/*
 * Binds the enhance tutorial layout: a FrameLayout root with two LinearLayout groups, their next,
 * select and dismiss controls, and three spotlight views. inflate builds the tree and hands it to
 * bind. bind looks up the nine children in order, throws a NullPointerException for the first ID
 * that is absent, and constructs the binding from the cast root and those views. No lookup is
 * repeated later; callers reach the views only through the final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/layout_enhance_tutorial.xml, written the way view binding generates it.
 */
public final class EnhanceTutorialBinding {
    /**
     * The root this binding wraps; bind requires it to be a FrameLayout and casts it unchecked.
     */
    public final FrameLayout root;
    /**
     * The dismiss controls are TextViews, while btnBeforeAfterNext and btnSelectModel are Buttons;
     * the layout's element types must match these field types, which is checked when bind assigns
     * each lookup.
     */
    public final TextView btnBeforeAfterDismiss;
    public final Button btnBeforeAfterNext;
    public final Button btnSelectModel;
    public final TextView btnSelectModelDismiss;
    public final LinearLayout groupBeforeAfter;
    public final LinearLayout groupSelectModel;
    public final ImageView spotlightFace;
    public final TextView spotlightModel;
    public final LinearLayout spotlightOverlay;

    public EnhanceTutorialBinding(FrameLayout root, TextView btnBeforeAfterDismiss, Button btnBeforeAfterNext, Button btnSelectModel, TextView btnSelectModelDismiss, LinearLayout groupBeforeAfter, LinearLayout groupSelectModel, ImageView spotlightFace, TextView spotlightModel, LinearLayout spotlightOverlay) {
        this.root = root;
        this.btnBeforeAfterDismiss = btnBeforeAfterDismiss;
        this.btnBeforeAfterNext = btnBeforeAfterNext;
        this.btnSelectModel = btnSelectModel;
        this.btnSelectModelDismiss = btnSelectModelDismiss;
        this.groupBeforeAfter = groupBeforeAfter;
        this.groupSelectModel = groupSelectModel;
        this.spotlightFace = spotlightFace;
        this.spotlightModel = spotlightModel;
        this.spotlightOverlay = spotlightOverlay;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static EnhanceTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EnhanceTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return layout_enhance_tutorial's own root; a parent
        // contributes only layout params, and addView below does any attaching.
        View root = inflater.inflate(R.layout.layout_enhance_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EnhanceTutorialBinding bind(View rootView) {
        // Both dismiss controls and both action buttons are required, so a layout variant that
        // omits one group's controls cannot be bound with this class.
        TextView btnBeforeAfterDismiss = rootView.findViewById(R.id.btnBeforeAfterDismiss);
        if (btnBeforeAfterDismiss == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnBeforeAfterDismiss));
        }
        Button btnBeforeAfterNext = rootView.findViewById(R.id.btnBeforeAfterNext);
        if (btnBeforeAfterNext == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnBeforeAfterNext));
        }
        Button btnSelectModel = rootView.findViewById(R.id.btnSelectModel);
        if (btnSelectModel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSelectModel));
        }
        TextView btnSelectModelDismiss = rootView.findViewById(R.id.btnSelectModelDismiss);
        if (btnSelectModelDismiss == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSelectModelDismiss));
        }
        LinearLayout groupBeforeAfter = rootView.findViewById(R.id.groupBeforeAfter);
        if (groupBeforeAfter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.groupBeforeAfter));
        }
        LinearLayout groupSelectModel = rootView.findViewById(R.id.groupSelectModel);
        if (groupSelectModel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.groupSelectModel));
        }
        ImageView spotlightFace = rootView.findViewById(R.id.spotlightFace);
        if (spotlightFace == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spotlightFace));
        }
        // spotlightModel is bound as a TextView, while the other spotlight views are an ImageView
        // and a LinearLayout; a change of element type in the layout must be mirrored here.
        TextView spotlightModel = rootView.findViewById(R.id.spotlightModel);
        if (spotlightModel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spotlightModel));
        }
        LinearLayout spotlightOverlay = rootView.findViewById(R.id.spotlightOverlay);
        if (spotlightOverlay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spotlightOverlay));
        }
        // Positional constructor call: the two LinearLayout groups and the two dismiss TextViews
        // sit next to each other, so swapping either pair would compile yet attach the wrong
        // views.
        return new EnhanceTutorialBinding((FrameLayout) rootView, btnBeforeAfterDismiss, btnBeforeAfterNext, btnSelectModel, btnSelectModelDismiss, groupBeforeAfter, groupSelectModel, spotlightFace, spotlightModel, spotlightOverlay);
    }
}

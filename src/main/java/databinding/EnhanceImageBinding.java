/*
 * Binds the image-enhancement screen layout, exposing sixteen children of a FrameLayout root,
 * among them buttons, a switch, a LinearLayout container, an EpoxyRecyclerView, a ViewStub and a
 * BeforeAfterImageSlider. Callers go through inflate, which builds the tree and calls bind, or
 * call bind directly on an existing tree. bind checks each child in a fixed order, throws a
 * NullPointerException naming the first missing ID, and passes the cast root and all children to
 * the constructor. The binding itself only stores these references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;

/**
 * View binding for res/layout/activity_enhance_image.xml, written the way view binding generates it.
 */
public final class EnhanceImageBinding {
    /**
     * bind casts the view it receives to FrameLayout, so this binding rejects with
     * ClassCastException any tree whose top view is another type.
     */
    public final FrameLayout root;
    public final Button actionButton;
    public final View blockView;
    public final TextView btnBack;
    public final Button btnRetry;
    public final Button btnZoom2x;
    public final Button btnZoom4x;
    public final SwitchCompat faceToggle;
    public final LinearLayout facesContainer;
    public final EpoxyRecyclerView rvFaces;
    public final TextView spotlightButton;
    public final ImageView spotlightImage;
    /**
     * Being a ViewStub, this view leaves the hierarchy when it is inflated; binding after that
     * point finds no tutorialStub and throws.
     */
    public final ViewStub tutorialStub;
    public final TextView tvOption2;
    public final TextView tvOption3;
    /**
     * Same R.id.vSnapPad constant that ActivityRestyleBinding binds as a ZoomImageView; here the
     * layout must hold a BeforeAfterImageSlider, since the assignment in bind casts to that type.
     */
    public final BeforeAfterImageSlider vSnapPad;
    public final TextView vUnlockPro;

    public EnhanceImageBinding(FrameLayout root, Button actionButton, View blockView, TextView btnBack, Button btnRetry, Button btnZoom2x, Button btnZoom4x, SwitchCompat faceToggle, LinearLayout facesContainer, EpoxyRecyclerView rvFaces, TextView spotlightButton, ImageView spotlightImage, ViewStub tutorialStub, TextView tvOption2, TextView tvOption3, BeforeAfterImageSlider vSnapPad, TextView vUnlockPro) {
        this.root = root;
        this.actionButton = actionButton;
        this.blockView = blockView;
        this.btnBack = btnBack;
        this.btnRetry = btnRetry;
        this.btnZoom2x = btnZoom2x;
        this.btnZoom4x = btnZoom4x;
        this.faceToggle = faceToggle;
        this.facesContainer = facesContainer;
        this.rvFaces = rvFaces;
        this.spotlightButton = spotlightButton;
        this.spotlightImage = spotlightImage;
        this.tutorialStub = tutorialStub;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
        this.vSnapPad = vSnapPad;
        this.vUnlockPro = vUnlockPro;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static EnhanceImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EnhanceImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root, so the call returns the
        // activity_enhance_image root that bind expects; a passed parent still sets layout params.
        View root = inflater.inflate(R.layout.activity_enhance_image, parent, false);
        // attachToParent with a null parent throws NullPointerException at addView; the
        // single-argument overload always passes false and skips this.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EnhanceImageBinding bind(View rootView) {
        // Lookups follow the field order, starting with actionButton; a layout missing several IDs
        // reports only the first one checked.
        Button actionButton = rootView.findViewById(R.id.actionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionButton));
        }
        View blockView = rootView.findViewById(R.id.blockView);
        if (blockView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blockView));
        }
        TextView btnBack = rootView.findViewById(R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnBack));
        }
        Button btnRetry = rootView.findViewById(R.id.btnRetry);
        if (btnRetry == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnRetry));
        }
        Button btnZoom2x = rootView.findViewById(R.id.btnZoom2x);
        if (btnZoom2x == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnZoom2x));
        }
        Button btnZoom4x = rootView.findViewById(R.id.btnZoom4x);
        if (btnZoom4x == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnZoom4x));
        }
        // The switch is typed SwitchCompat, so the layout must use that widget or a subclass; a
        // platform Switch here would fail the cast at this assignment.
        SwitchCompat faceToggle = rootView.findViewById(R.id.faceToggle);
        if (faceToggle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.faceToggle));
        }
        LinearLayout facesContainer = rootView.findViewById(R.id.facesContainer);
        if (facesContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.facesContainer));
        }
        EpoxyRecyclerView rvFaces = rootView.findViewById(R.id.rvFaces);
        if (rvFaces == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvFaces));
        }
        TextView spotlightButton = rootView.findViewById(R.id.spotlightButton);
        if (spotlightButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spotlightButton));
        }
        ImageView spotlightImage = rootView.findViewById(R.id.spotlightImage);
        if (spotlightImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spotlightImage));
        }
        ViewStub tutorialStub = rootView.findViewById(R.id.tutorialStub);
        if (tutorialStub == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tutorialStub));
        }
        TextView tvOption2 = rootView.findViewById(R.id.tvOption2);
        if (tvOption2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvOption2));
        }
        TextView tvOption3 = rootView.findViewById(R.id.tvOption3);
        if (tvOption3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvOption3));
        }
        BeforeAfterImageSlider vSnapPad = rootView.findViewById(R.id.vSnapPad);
        if (vSnapPad == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vSnapPad));
        }
        TextView vUnlockPro = rootView.findViewById(R.id.vUnlockPro);
        if (vUnlockPro == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vUnlockPro));
        }
        // Seventeen arguments, many of the same type (TextView, Button), are matched to the
        // constructor purely by position; reordering one side without the other compiles and binds
        // the wrong views.
        return new EnhanceImageBinding((FrameLayout) rootView, actionButton, blockView, btnBack, btnRetry, btnZoom2x, btnZoom4x, faceToggle, facesContainer, rvFaces, spotlightButton, spotlightImage, tutorialStub, tvOption2, tvOption3, vSnapPad, vUnlockPro);
    }
}

/*
 * Inflates or wraps the image slider layout and keeps its twelve views, the root included. inflate
 * only creates the view tree and then defers to bind. bind resolves the eleven children one at a
 * time, stopping with a NullPointerException at the first absent one. It then passes them and the
 * cast root to a constructor that stores them without checks.
 */
package uh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;

/**
 * View binding for res/layout/image_slider_layout.xml, written the way view binding generates it.
 */
public final class SliderBinding {
    public final ConstraintLayout root;
    /**
     * Three of these fields come from snake_case ids (after_image_view_id, after_placeholder,
     * before_image_view_id), while the rest share their field's name. Renaming an id in the XML
     * means changing its R.id reference in bind.
     */
    public final ImageView afterImageView;
    public final ImageView afterPlaceholder;
    public final ImageView beforeImageView;
    public final FrameLayout flAfter;
    public final FrameLayout flBefore;
    /**
     * A Group is still a View subclass, so findViewById returns it and the null check treats it
     * like any other view.
     */
    public final Group groupSlider;
    /**
     * Custom view types: findViewById infers its generic return from these fields' types. An
     * element of another class under the same id therefore fails with a ClassCastException in
     * bind, not at the null check.
     */
    public final UnSeekableSeekBar seekbar;
    public final View seekbarDivider;
    public final View sliderTutorialAnchor;
    public final ImageView viewThumb;
    public final SnapZoomLayout zoomLayout;

    /**
     * Stores the views exactly as given; only bind guarantees that each one was found.
     */
    public SliderBinding(ConstraintLayout root, ImageView afterImageView, ImageView afterPlaceholder, ImageView beforeImageView, FrameLayout flAfter, FrameLayout flBefore, Group groupSlider, UnSeekableSeekBar seekbar, View seekbarDivider, View sliderTutorialAnchor, ImageView viewThumb, SnapZoomLayout zoomLayout) {
        this.root = root;
        this.afterImageView = afterImageView;
        this.afterPlaceholder = afterPlaceholder;
        this.beforeImageView = beforeImageView;
        this.flAfter = flAfter;
        this.flBefore = flBefore;
        this.groupSlider = groupSlider;
        this.seekbar = seekbar;
        this.seekbarDivider = seekbarDivider;
        this.sliderTutorialAnchor = sliderTutorialAnchor;
        this.viewThumb = viewThumb;
        this.zoomLayout = zoomLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent, so no layout params come from one and the root is left detached.
     */
    public static SliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, since LayoutInflater would
        // otherwise return the parent rather than the new root that bind must receive.
        View root = inflater.inflate(R.layout.image_slider_layout, parent, false);
        // A true attachToParent needs a non-null parent; a null one throws a NullPointerException
        // at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the whole subtree under rootView. The checks run in the order written,
     * so only the first missing id is named in the exception.
     */
    public static SliderBinding bind(View rootView) {
        ImageView afterImageView = rootView.findViewById(R.id.after_image_view_id);
        if (afterImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.after_image_view_id));
        }
        ImageView afterPlaceholder = rootView.findViewById(R.id.after_placeholder);
        if (afterPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.after_placeholder));
        }
        ImageView beforeImageView = rootView.findViewById(R.id.before_image_view_id);
        if (beforeImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.before_image_view_id));
        }
        FrameLayout flAfter = rootView.findViewById(R.id.flAfter);
        if (flAfter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.flAfter));
        }
        FrameLayout flBefore = rootView.findViewById(R.id.flBefore);
        if (flBefore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.flBefore));
        }
        Group groupSlider = rootView.findViewById(R.id.groupSlider);
        if (groupSlider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.groupSlider));
        }
        UnSeekableSeekBar seekbar = rootView.findViewById(R.id.seekbar);
        if (seekbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.seekbar));
        }
        View seekbarDivider = rootView.findViewById(R.id.seekbarDivider);
        if (seekbarDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.seekbarDivider));
        }
        View sliderTutorialAnchor = rootView.findViewById(R.id.sliderTutorialAnchor);
        if (sliderTutorialAnchor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sliderTutorialAnchor));
        }
        ImageView viewThumb = rootView.findViewById(R.id.viewThumb);
        if (viewThumb == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewThumb));
        }
        SnapZoomLayout zoomLayout = rootView.findViewById(R.id.zoomLayout);
        if (zoomLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.zoomLayout));
        }
        // The root must itself be a ConstraintLayout; any other type fails here with a
        // ClassCastException after every child has been found.
        return new SliderBinding((ConstraintLayout) rootView, afterImageView, afterPlaceholder, beforeImageView, flAfter, flBefore, groupSlider, seekbar, seekbarDivider, sliderTutorialAnchor, viewThumb, zoomLayout);
    }
}

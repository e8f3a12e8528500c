/*
 * Binds the image picker layout's back button, toggle, album panels, two Epoxy lists, title and
 * native ad area to typed fields. The constructor is private, so instances come only from bind,
 * reached directly or through either inflate overload. bind checks the children in a fixed order
 * and throws a NullPointerException naming the first missing id. It also wraps the view with id
 * adView in its own LayoutPickerNativeAdBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/activity_image_picker.xml, written the way view binding generates it.
 */
public final class ActivityImagePickerBinding {
    private final ConstraintLayout rootView;
    /**
     * A nested binding rather than a view: it is built by passing the view found under the adView
     * id, as root, to LayoutPickerNativeAdBinding.bind.
     */
    public final LayoutPickerNativeAdBinding adView;
    public final ImageButton ibBack;
    public final ImageView ivToggle;
    public final FrameLayout layoutAlbum;
    public final LinearLayout layoutSelectedAlbum;
    public final EpoxyRecyclerView rvAlbum;
    public final EpoxyRecyclerView rvGallery;
    public final TextView tvTitle;

    /**
     * Private, so a binding exists only after every child lookup in bind has succeeded.
     */
    private ActivityImagePickerBinding(ConstraintLayout rootView, LayoutPickerNativeAdBinding adView, ImageButton ibBack, ImageView ivToggle, FrameLayout layoutAlbum, LinearLayout layoutSelectedAlbum, EpoxyRecyclerView rvAlbum, EpoxyRecyclerView rvGallery, TextView tvTitle) {
        this.rootView = rootView;
        this.adView = adView;
        this.ibBack = ibBack;
        this.ivToggle = ivToggle;
        this.layoutAlbum = layoutAlbum;
        this.layoutSelectedAlbum = layoutSelectedAlbum;
        this.rvAlbum = rvAlbum;
        this.rvGallery = rvGallery;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityImagePickerBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityImagePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes the root's layout parameters, and addView attaches it only
        // when asked; attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImagePickerBinding bind(View rootView) {
        // This lookup runs first, so a layout missing several ids reports adView before any other.
        View adViewView = rootView.findViewById(R.id.adView);
        if (adViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.adView));
        }
        // The nested bind runs before the remaining lookups, so anything it checks inside the ad
        // layout is checked ahead of ibBack and the rest.
        LayoutPickerNativeAdBinding adView = LayoutPickerNativeAdBinding.bind(adViewView);
        ImageButton ibBack = rootView.findViewById(R.id.ibBack);
        if (ibBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ibBack));
        }
        ImageView ivToggle = rootView.findViewById(R.id.ivToggle);
        if (ivToggle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivToggle));
        }
        FrameLayout layoutAlbum = rootView.findViewById(R.id.layoutAlbum);
        if (layoutAlbum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layoutAlbum));
        }
        LinearLayout layoutSelectedAlbum = rootView.findViewById(R.id.layoutSelectedAlbum);
        if (layoutSelectedAlbum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layoutSelectedAlbum));
        }
        EpoxyRecyclerView rvAlbum = rootView.findViewById(R.id.rvAlbum);
        if (rvAlbum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvAlbum));
        }
        EpoxyRecyclerView rvGallery = rootView.findViewById(R.id.rvGallery);
        if (rvGallery == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvGallery));
        }
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        // Reached only after all eight lookups succeed. The root must be a ConstraintLayout, or
        // this cast throws ClassCastException.
        return new ActivityImagePickerBinding((ConstraintLayout) rootView, adView, ibBack, ivToggle, layoutAlbum, layoutSelectedAlbum, rvAlbum, rvGallery, tvTitle);
    }
}

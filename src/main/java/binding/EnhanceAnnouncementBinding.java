/*
 * Holds typed references to the views of the enhance_image_announcement_dialog layout, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds seven child views by id, casts the root, and stores all eight in one
 * holder whose fields cannot be reassigned. An instance made through bind or inflate has no null
 * field, because bind throws before construction if any lookup fails.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/enhance_image_announcement_dialog.xml, written the way view binding generates it.
 */
public final class EnhanceAnnouncementBinding {
    /**
     * This is the same object that was handed to bind, cast to ConstraintLayout, so getRoot
     * returns exactly the view that inflate created or that the caller supplied.
     */
    public final ConstraintLayout root;
    public final ImageButton ibClose;
    public final ImageView ivAfter;
    public final ImageView ivBefore;
    public final ImageView ivThumb;
    public final LinearLayout layoutImage;
    public final TextView tvMessage;
    public final AppCompatButton vPrimary;

    /**
     * Stores its arguments without checking them. A caller who uses it directly instead of bind
     * can therefore leave fields null.
     */
    public EnhanceAnnouncementBinding(ConstraintLayout root, ImageButton ibClose, ImageView ivAfter, ImageView ivBefore, ImageView ivThumb, LinearLayout layoutImage, TextView tvMessage, AppCompatButton vPrimary) {
        this.root = root;
        this.ibClose = ibClose;
        this.ivAfter = ivAfter;
        this.ivBefore = ivBefore;
        this.ivThumb = ivThumb;
        this.layoutImage = layoutImage;
        this.tvMessage = tvMessage;
        this.vPrimary = vPrimary;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes from the XML produce no layout
     * params, and nothing is attached.
     */
    public static EnhanceAnnouncementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater only so that the root's layout params are resolved; attachToRoot
     * stays false and the view is added by hand when asked. attachToParent true with a null parent
     * throws NullPointerException at addView.
     */
    public static EnhanceAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.enhance_image_announcement_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in constructor order and throws NullPointerException on the first id
     * not found. The message is built from getResourceName, for example ending in id/ibClose, so
     * only the first missing view is reported. The root cast comes after all lookups, so a root of
     * another type fails with ClassCastException only once every child was found.
     */
    public static EnhanceAnnouncementBinding bind(View rootView) {
        ImageButton ibClose = rootView.findViewById(R.id.ibClose);
        if (ibClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ibClose));
        }
        ImageView ivAfter = rootView.findViewById(R.id.ivAfter);
        if (ivAfter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivAfter));
        }
        ImageView ivBefore = rootView.findViewById(R.id.ivBefore);
        if (ivBefore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivBefore));
        }
        ImageView ivThumb = rootView.findViewById(R.id.ivThumb);
        if (ivThumb == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivThumb));
        }
        LinearLayout layoutImage = rootView.findViewById(R.id.layoutImage);
        if (layoutImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layoutImage));
        }
        TextView tvMessage = rootView.findViewById(R.id.tvMessage);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvMessage));
        }
        AppCompatButton vPrimary = rootView.findViewById(R.id.vPrimary);
        if (vPrimary == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vPrimary));
        }
        return new EnhanceAnnouncementBinding((ConstraintLayout) rootView, ibClose, ivAfter, ivBefore, ivThumb, layoutImage, tvMessage, vPrimary);
    }
}

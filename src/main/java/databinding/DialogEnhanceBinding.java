/*
 * Binds the enhance-image selection dialog: a ConstraintLayout root holding two dividers, three
 * image views, five text views and two ConstraintLayout containers, vFree and vPro. inflate
 * produces the tree and hands it to bind. bind looks up the twelve children in a fixed order,
 * throws on the first one absent, and builds the binding from the cast root and the found views.
 * Each call to bind makes a new object over whatever tree it receives, with nothing kept in static
 * state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/download_enhance_image_selection_dialog.xml, written the way view binding generates it.
 */
public final class DialogEnhanceBinding {
    /**
     * bind casts its argument to ConstraintLayout, so this binding can only wrap a tree whose top
     * view has that type.
     */
    public final ConstraintLayout root;
    public final View divider;
    public final View divider2;
    public final ImageView ivBestIcon;
    /**
     * R.id.ivIcon is the same app-wide constant that DialogCommonBinding uses; lookups are limited
     * to this root's subtree, so the two layouts do not interfere.
     */
    public final ImageView ivIcon;
    public final ImageView ivProBadge;
    public final TextView textBestQuality;
    public final TextView textDescriptionBest;
    public final TextView textDescriptionFree;
    public final TextView textFree;
    public final TextView tvFreeBadge;
    /**
     * Held as ConstraintLayout rather than View; bind's assignment of the lookup result enforces
     * that type, so changing the element in the layout requires changing it here too.
     */
    public final ConstraintLayout vFree;
    public final ConstraintLayout vPro;

    public DialogEnhanceBinding(ConstraintLayout root, View divider, View divider2, ImageView ivBestIcon, ImageView ivIcon, ImageView ivProBadge, TextView textBestQuality, TextView textDescriptionBest, TextView textDescriptionFree, TextView textFree, TextView tvFreeBadge, ConstraintLayout vFree, ConstraintLayout vPro) {
        this.root = root;
        this.divider = divider;
        this.divider2 = divider2;
        this.ivBestIcon = ivBestIcon;
        this.ivIcon = ivIcon;
        this.ivProBadge = ivProBadge;
        this.textBestQuality = textBestQuality;
        this.textDescriptionBest = textDescriptionBest;
        this.textDescriptionFree = textDescriptionFree;
        this.textFree = textFree;
        this.tvFreeBadge = tvFreeBadge;
        this.vFree = vFree;
        this.vPro = vPro;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogEnhanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEnhanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The resource inflated is download_enhance_image_selection_dialog, not a layout named
        // after this class; false for attachToRoot makes inflate return that layout's root, so
        // bind gets the right view.
        View root = inflater.inflate(R.layout.download_enhance_image_selection_dialog, parent, false);
        // With attachToParent true and a null parent this branch throws NullPointerException; the
        // single-argument inflate never reaches it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEnhanceBinding bind(View rootView) {
        // Even plain Views such as the dividers are required: a layout without R.id.divider fails
        // here, before any later lookup, with a message built from getResourceName.
        View divider = rootView.findViewById(R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        }
        View divider2 = rootView.findViewById(R.id.divider2);
        if (divider2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider2));
        }
        ImageView ivBestIcon = rootView.findViewById(R.id.ivBestIcon);
        if (ivBestIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivBestIcon));
        }
        ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivIcon));
        }
        ImageView ivProBadge = rootView.findViewById(R.id.ivProBadge);
        if (ivProBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivProBadge));
        }
        TextView textBestQuality = rootView.findViewById(R.id.textBestQuality);
        if (textBestQuality == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textBestQuality));
        }
        TextView textDescriptionBest = rootView.findViewById(R.id.textDescriptionBest);
        if (textDescriptionBest == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textDescriptionBest));
        }
        TextView textDescriptionFree = rootView.findViewById(R.id.textDescriptionFree);
        if (textDescriptionFree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textDescriptionFree));
        }
        TextView textFree = rootView.findViewById(R.id.textFree);
        if (textFree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textFree));
        }
        TextView tvFreeBadge = rootView.findViewById(R.id.tvFreeBadge);
        if (tvFreeBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvFreeBadge));
        }
        ConstraintLayout vFree = rootView.findViewById(R.id.vFree);
        if (vFree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vFree));
        }
        ConstraintLayout vPro = rootView.findViewById(R.id.vPro);
        if (vPro == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vPro));
        }
        // Argument order must match the constructor's parameter list; several neighbours share a
        // type, so a swapped pair such as textDescriptionBest and textDescriptionFree would still
        // compile and bind the wrong views.
        return new DialogEnhanceBinding((ConstraintLayout) rootView, divider, divider2, ivBestIcon, ivIcon, ivProBadge, textBestQuality, textDescriptionBest, textDescriptionFree, textFree, tvFreeBadge, vFree, vPro);
    }
}

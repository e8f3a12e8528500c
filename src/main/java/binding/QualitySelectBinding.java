/*
 * Gives the quality-selection dialog typed handles on its views: a close ImageButton, a heading,
 * four images, three dividers, six option texts, and three ConstraintLayout containers named for
 * the standard, high and best choices. inflate creates the tree from
 * download_image_selection_dialog and hands the root to bind. bind resolves eighteen children by
 * id in a fixed order and passes them, with the root, to the constructor. The result is a holder
 * of public fields that cannot be reassigned, so one bound view tree gives callers direct access
 * to every part of the dialog.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/download_image_selection_dialog.xml, written the way view binding generates it.
 */
public final class QualitySelectBinding {
    /**
     * Set by bind through a cast of the view it was given, after all eighteen lookups have
     * succeeded.
     */
    public final ConstraintLayout root;
    /**
     * The three dividers are typed as plain View, so any widget class with these ids satisfies
     * bind, and no type mismatch can occur for them.
     */
    public final View divider;
    public final View divider2;
    public final View divider3;
    /**
     * ImageButton: the layout's ibClose must be that class or a subclass, or the assignment in
     * bind throws ClassCastException.
     */
    public final ImageButton ibClose;
    public final ImageView ivBestIcon;
    public final ImageView ivIcon;
    public final ImageView ivIconStandard;
    public final ImageView ivProBadge;
    public final TextView textActionStandard;
    public final TextView textBestQuality;
    public final TextView textDescriptionBest;
    public final TextView textDescriptionHigh;
    public final TextView textDescriptionStandard;
    public final TextView textHighQuality;
    public final TextView tvSelectQuality;
    /**
     * These three containers share the root's ConstraintLayout type but are separate objects, each
     * found by its own id.
     */
    public final ConstraintLayout vBestQuality;
    public final ConstraintLayout vHighQuality;
    public final ConstraintLayout vStandardQuality;

    /**
     * Stores its arguments without checks, so calling it directly instead of bind can leave fields
     * null. The parameter order matches the field order and the order in which bind looks views
     * up.
     */
    public QualitySelectBinding(ConstraintLayout root, View divider, View divider2, View divider3, ImageButton ibClose, ImageView ivBestIcon, ImageView ivIcon, ImageView ivIconStandard, ImageView ivProBadge, TextView textActionStandard, TextView textBestQuality, TextView textDescriptionBest, TextView textDescriptionHigh, TextView textDescriptionStandard, TextView textHighQuality, TextView tvSelectQuality, ConstraintLayout vBestQuality, ConstraintLayout vHighQuality, ConstraintLayout vStandardQuality) {
        this.root = root;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.ibClose = ibClose;
        this.ivBestIcon = ivBestIcon;
        this.ivIcon = ivIcon;
        this.ivIconStandard = ivIconStandard;
        this.ivProBadge = ivProBadge;
        this.textActionStandard = textActionStandard;
        this.textBestQuality = textBestQuality;
        this.textDescriptionBest = textDescriptionBest;
        this.textDescriptionHigh = textDescriptionHigh;
        this.textDescriptionStandard = textDescriptionStandard;
        this.textHighQuality = textHighQuality;
        this.tvSelectQuality = tvSelectQuality;
        this.vBestQuality = vBestQuality;
        this.vHighQuality = vHighQuality;
        this.vStandardQuality = vStandardQuality;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent: the root's layout_width and layout_height from the XML yield no
     * layout params until a container adds the view.
     */
    public static QualitySelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater for layout params only, with attachToRoot false, and the
     * root is added by hand when asked. attachToParent true with a null parent throws
     * NullPointerException.
     */
    public static QualitySelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_image_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the dividers first, then the close button, the images, the texts and the three
     * containers, in constructor order. The first id not found throws NullPointerException with a
     * message built from getResourceName, for example ending in id/ivProBadge, and the views after
     * it are never looked up. Each typed assignment also needs the found view to be of the
     * declared class.
     */
    public static QualitySelectBinding bind(View rootView) {
        View divider = rootView.findViewById(R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        }
        View divider2 = rootView.findViewById(R.id.divider2);
        if (divider2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider2));
        }
        View divider3 = rootView.findViewById(R.id.divider3);
        if (divider3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider3));
        }
        ImageButton ibClose = rootView.findViewById(R.id.ibClose);
        if (ibClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ibClose));
        }
        ImageView ivBestIcon = rootView.findViewById(R.id.ivBestIcon);
        if (ivBestIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivBestIcon));
        }
        ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivIcon));
        }
        ImageView ivIconStandard = rootView.findViewById(R.id.ivIconStandard);
        if (ivIconStandard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivIconStandard));
        }
        ImageView ivProBadge = rootView.findViewById(R.id.ivProBadge);
        if (ivProBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivProBadge));
        }
        TextView textActionStandard = rootView.findViewById(R.id.textActionStandard);
        if (textActionStandard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textActionStandard));
        }
        TextView textBestQuality = rootView.findViewById(R.id.textBestQuality);
        if (textBestQuality == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textBestQuality));
        }
        TextView textDescriptionBest = rootView.findViewById(R.id.textDescriptionBest);
        if (textDescriptionBest == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textDescriptionBest));
        }
        TextView textDescriptionHigh = rootView.findViewById(R.id.textDescriptionHigh);
        if (textDescriptionHigh == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textDescriptionHigh));
        }
        TextView textDescriptionStandard = rootView.findViewById(R.id.textDescriptionStandard);
        if (textDescriptionStandard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textDescriptionStandard));
        }
        TextView textHighQuality = rootView.findViewById(R.id.textHighQuality);
        if (textHighQuality == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textHighQuality));
        }
        TextView tvSelectQuality = rootView.findViewById(R.id.tvSelectQuality);
        if (tvSelectQuality == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSelectQuality));
        }
        ConstraintLayout vBestQuality = rootView.findViewById(R.id.vBestQuality);
        if (vBestQuality == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vBestQuality));
        }
        ConstraintLayout vHighQuality = rootView.findViewById(R.id.vHighQuality);
        if (vHighQuality == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vHighQuality));
        }
        ConstraintLayout vStandardQuality = rootView.findViewById(R.id.vStandardQuality);
        if (vStandardQuality == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vStandardQuality));
        }
        // The root cast comes last, so a root of another type throws ClassCastException only after
        // every child was found.
        return new QualitySelectBinding((ConstraintLayout) rootView, divider, divider2, divider3, ibClose, ivBestIcon, ivIcon, ivIconStandard, ivProBadge, textActionStandard, textBestQuality, textDescriptionBest, textDescriptionHigh, textDescriptionStandard, textHighQuality, tvSelectQuality, vBestQuality, vHighQuality, vStandardQuality);
    }
}

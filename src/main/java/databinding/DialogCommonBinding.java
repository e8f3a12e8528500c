/*
 * Binds the common dialog layout, exposing its root, an icon, two text views and two AppCompat
 * buttons as final fields. inflate does inflation and optional attachment, bind does the lookups
 * and checks, and the constructor only stores what bind found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/dialog_common.xml, written the way view binding generates it.
 */
public final class DialogCommonBinding {
    /**
     * The dialog's root must be a LinearLayout, because bind casts the received view to that type
     * without checking first.
     */
    public final LinearLayout root;
    public final ImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final AppCompatButton vPrimary;
    public final AppCompatButton vSecondary;

    public DialogCommonBinding(LinearLayout root, ImageView ivIcon, TextView tvContent, TextView tvTitle, AppCompatButton vPrimary, AppCompatButton vSecondary) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vPrimary = vPrimary;
        this.vSecondary = vSecondary;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DialogCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as this layout's root, which
        // bind needs; a non-null parent only lends layout params here.
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommonBinding bind(View rootView) {
        // Checks run in field order, starting with the icon; whichever required ID is missing
        // first raises a NullPointerException naming that resource, and nothing after it is looked
        // up.
        ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivIcon));
        }
        TextView tvContent = rootView.findViewById(R.id.tvContent);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvContent));
        }
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        // vPrimary and vSecondary are assigned to AppCompatButton locals, so the layout must
        // declare them with that type or a subclass, or the assignment throws ClassCastException.
        AppCompatButton vPrimary = rootView.findViewById(R.id.vPrimary);
        if (vPrimary == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vPrimary));
        }
        AppCompatButton vSecondary = rootView.findViewById(R.id.vSecondary);
        if (vSecondary == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vSecondary));
        }
        return new DialogCommonBinding((LinearLayout) rootView, ivIcon, tvContent, tvTitle, vPrimary, vSecondary);
    }
}

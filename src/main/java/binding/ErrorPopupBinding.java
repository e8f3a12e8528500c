/*
 * Gives typed access to the views of the error_popup layout. inflate creates the tree and hands
 * its root to bind, which resolves four child views by id and stores them with the
 * ConstraintLayout root in a holder whose fields cannot be reassigned. Callers read those fields,
 * or the root through getRoot, to fill in and show the popup.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/error_popup.xml, written the way view binding generates it.
 */
public final class ErrorPopupBinding {
    public final ConstraintLayout root;
    public final ImageView imgMain;
    public final TextView tvContent;
    public final TextView tvTitle;
    /**
     * Typed as LinearLayout, so the layout must declare vGoSetting as that class or a subclass;
     * any other class makes the assignment in bind throw ClassCastException.
     */
    public final LinearLayout vGoSetting;

    public ErrorPopupBinding(ConstraintLayout root, ImageView imgMain, TextView tvContent, TextView tvTitle, LinearLayout vGoSetting) {
        this.root = root;
        this.imgMain = imgMain;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vGoSetting = vGoSetting;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ErrorPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so that layout params are resolved. attachToParent
     * true needs a non-null parent, because addView is called on it directly.
     */
    public static ErrorPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks imgMain, tvContent, tvTitle and then vGoSetting. The first one that is absent stops
     * binding with a NullPointerException carrying its resource name, and the later ones are not
     * looked up.
     */
    public static ErrorPopupBinding bind(View rootView) {
        ImageView imgMain = rootView.findViewById(R.id.imgMain);
        if (imgMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgMain));
        }
        TextView tvContent = rootView.findViewById(R.id.tvContent);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvContent));
        }
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        LinearLayout vGoSetting = rootView.findViewById(R.id.vGoSetting);
        if (vGoSetting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vGoSetting));
        }
        // The root is cast after the four lookups, so a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new ErrorPopupBinding((ConstraintLayout) rootView, imgMain, tvContent, tvTitle, vGoSetting);
    }
}

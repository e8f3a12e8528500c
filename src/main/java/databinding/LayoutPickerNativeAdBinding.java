/*
 * Inflates the native ad picker layout and collects its action button, content group, icon and two
 * text views, with the layout's root cast to NativeAdView. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, then hand it to bind. bind looks up each child
 * by id in a fixed order and throws a NullPointerException naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.google.android.gms.ads.nativead.NativeAdView;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/layout_picker_native_ad.xml, written the way view binding generates it.
 */
public final class LayoutPickerNativeAdBinding {
    /**
     * Set from the view given to bind; if that view is not a NativeAdView, bind throws
     * ClassCastException, but only after every child lookup has passed.
     */
    private final NativeAdView rootView;
    public final Button btnAction;
    public final Group groupContent;
    public final ImageView imvIcon;
    public final TextView tvBody;
    public final TextView tvHeadline;

    private LayoutPickerNativeAdBinding(NativeAdView rootView, Button btnAction, Group groupContent, ImageView imvIcon, TextView tvBody, TextView tvHeadline) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.groupContent = groupContent;
        this.imvIcon = imvIcon;
        this.tvBody = tvBody;
        this.tvHeadline = tvHeadline;
    }

    public NativeAdView getRoot() {
        return rootView;
    }

    public static LayoutPickerNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPickerNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the root's layout params fit parent
        // without attaching it yet; attachToParent true needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_picker_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutPickerNativeAdBinding bind(View rootView) {
        // Lookups run in this order, so when several views are missing the error names btnAction
        // first, then groupContent, and so on.
        Button btnAction = rootView.findViewById(R.id.btnAction);
        if (btnAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnAction));
        }
        Group groupContent = rootView.findViewById(R.id.groupContent);
        if (groupContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.groupContent));
        }
        ImageView imvIcon = rootView.findViewById(R.id.imvIcon);
        if (imvIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imvIcon));
        }
        TextView tvBody = rootView.findViewById(R.id.tvBody);
        if (tvBody == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvBody));
        }
        TextView tvHeadline = rootView.findViewById(R.id.tvHeadline);
        if (tvHeadline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvHeadline));
        }
        return new LayoutPickerNativeAdBinding((NativeAdView) rootView, btnAction, groupContent, imvIcon, tvBody, tvHeadline);
    }
}

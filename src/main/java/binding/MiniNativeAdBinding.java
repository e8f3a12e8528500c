/*
 * Binds the compact native ad layout, whose root is a Google Mobile Ads NativeAdView, to typed
 * fields: an icon, a headline, a body, an ad label and a call-to-action button. inflate builds the
 * tree and passes the root to bind. bind checks the five children in a fixed order and builds the
 * holder only when all of them exist.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.NativeAdView;

import ixvelio.app.remove.R;

/** View binding of layout widget_mini_native_ad (the compact native ad of customview.MiniNativeAdView). */
public final class MiniNativeAdBinding {
    /**
     * Private and reached through getRoot. bind passes the same NativeAdView here and to adView,
     * so the two fields refer to one object.
     */
    private final NativeAdView rootView;
    public final NativeAdView adView;
    public final AppCompatButton btnAction;
    public final ImageView imvIcon;
    public final TextView tvAd;
    public final TextView tvBody;
    public final TextView tvHeadline;

    public MiniNativeAdBinding(NativeAdView rootView, NativeAdView adView, AppCompatButton btnAction,
            ImageView imvIcon, TextView tvAd, TextView tvBody, TextView tvHeadline) {
        this.rootView = rootView;
        this.adView = adView;
        this.btnAction = btnAction;
        this.imvIcon = imvIcon;
        this.tvAd = tvAd;
        this.tvBody = tvBody;
        this.tvHeadline = tvHeadline;
    }

    public NativeAdView getRoot() {
        return rootView;
    }

    public static MiniNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent serves only to resolve layout params; the view is added by hand when
     * attachToParent is true, which needs a non-null parent.
     */
    public static MiniNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_mini_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to NativeAdView before any lookup, so a root of another type fails with
     * ClassCastException before any id is checked. id is overwritten before each lookup, and the
     * nested checks fall through on the first null, so the message names exactly that view. For
     * example, with btnAction present and imvIcon absent, id holds imvIcon's value and the text
     * ends in id/imvIcon.
     */
    public static MiniNativeAdBinding bind(View rootView) {
        NativeAdView adView = (NativeAdView) rootView;
        int id = R.id.btnAction;
        AppCompatButton btnAction = rootView.findViewById(id);
        if (btnAction != null) {
            id = R.id.imvIcon;
            ImageView imvIcon = rootView.findViewById(id);
            if (imvIcon != null) {
                id = R.id.tvAd;
                TextView tvAd = rootView.findViewById(id);
                if (tvAd != null) {
                    id = R.id.tvBody;
                    TextView tvBody = rootView.findViewById(id);
                    if (tvBody != null) {
                        id = R.id.tvHeadline;
                        TextView tvHeadline = rootView.findViewById(id);
                        if (tvHeadline != null) {
                            return new MiniNativeAdBinding(adView, adView, btnAction, imvIcon, tvAd, tvBody, tvHeadline);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into
        // package:type/entry text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the full native ad layout to typed fields: a MediaView, the NativeAdView root, an icon, a
 * call-to-action button, a provider-info container, and text views for the ad label, advertiser,
 * body, headline, price and store. inflate creates the tree and passes its root to bind. bind
 * checks ten children in a fixed order, each nested in the previous success, and then builds the
 * holder. The root appears twice: as private rootView behind getRoot and as public adView.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ixvelio.app.remove.R;

/**
 * View binding of layout widget_native_ad (the full native ad of customview.NativeAdView). The
 * media view (id adMedia) is the field mediaView, as the code reads it.
 */
public final class NativeAdBinding {
    private final NativeAdView rootView;
    public final MediaView mediaView;
    public final NativeAdView adView;
    public final AppCompatButton btnAction;
    public final ImageView imvIcon;
    /**
     * A LinearLayout container that bind requires like every other field, so a layout without it
     * cannot be bound.
     */
    public final LinearLayout providerInfo;
    public final TextView tvAd;
    public final TextView tvAdvertiser;
    public final TextView tvBody;
    public final TextView tvHeadline;
    public final TextView tvPrice;
    public final TextView tvStore;

    public NativeAdBinding(NativeAdView rootView, MediaView mediaView, NativeAdView adView,
            AppCompatButton btnAction, ImageView imvIcon, LinearLayout providerInfo, TextView tvAd,
            TextView tvAdvertiser, TextView tvBody, TextView tvHeadline, TextView tvPrice,
            TextView tvStore) {
        this.rootView = rootView;
        this.mediaView = mediaView;
        this.adView = adView;
        this.btnAction = btnAction;
        this.imvIcon = imvIcon;
        this.providerInfo = providerInfo;
        this.tvAd = tvAd;
        this.tvAdvertiser = tvAdvertiser;
        this.tvBody = tvBody;
        this.tvHeadline = tvHeadline;
        this.tvPrice = tvPrice;
        this.tvStore = tvStore;
    }

    public NativeAdView getRoot() {
        return rootView;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only resolves layout params, with attachToRoot false. attachToParent true with a
     * null parent throws NullPointerException at addView.
     */
    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is adMedia first, then btnAction through tvStore, each inside the previous
     * success. id holds the id of whichever lookup ran last. When one returns null, control drops
     * out of the nest and the exception names that view; for example, a missing tvPrice gives a
     * message ending in id/tvPrice, and tvStore is never looked up.
     */
    public static NativeAdBinding bind(View rootView) {
        int id = R.id.adMedia;
        MediaView mediaView = rootView.findViewById(id);
        if (mediaView != null) {
            // The cast happens only after the media view is found. A layout missing adMedia
            // therefore reports that id even if its root is not a NativeAdView; otherwise a wrong
            // root type throws ClassCastException here.
            NativeAdView adView = (NativeAdView) rootView;
            id = R.id.btnAction;
            AppCompatButton btnAction = rootView.findViewById(id);
            if (btnAction != null) {
                id = R.id.imvIcon;
                ImageView imvIcon = rootView.findViewById(id);
                if (imvIcon != null) {
                    id = R.id.providerInfo;
                    LinearLayout providerInfo = rootView.findViewById(id);
                    if (providerInfo != null) {
                        id = R.id.tvAd;
                        TextView tvAd = rootView.findViewById(id);
                        if (tvAd != null) {
                            id = R.id.tvAdvertiser;
                            TextView tvAdvertiser = rootView.findViewById(id);
                            if (tvAdvertiser != null) {
                                id = R.id.tvBody;
                                TextView tvBody = rootView.findViewById(id);
                                if (tvBody != null) {
                                    id = R.id.tvHeadline;
                                    TextView tvHeadline = rootView.findViewById(id);
                                    if (tvHeadline != null) {
                                        id = R.id.tvPrice;
                                        TextView tvPrice = rootView.findViewById(id);
                                        if (tvPrice != null) {
                                            id = R.id.tvStore;
                                            TextView tvStore = rootView.findViewById(id);
                                            if (tvStore != null) {
                                                // adView fills both the private root slot and the
                                                // public adView slot.
                                                return new NativeAdBinding(adView, mediaView, adView, btnAction,
                                                        imvIcon, providerInfo, tvAd, tvAdvertiser, tvBody,
                                                        tvHeadline, tvPrice, tvStore);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups returned null. getResourceName converts the
        // stored id into readable package:type/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

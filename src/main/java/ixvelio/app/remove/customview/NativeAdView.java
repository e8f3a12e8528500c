/*
 * Builds the full-size native ad layout. It reads a media visibility flag from XML attributes,
 * inflates widget_native_ad, checks ten required child views in a fixed order, wraps them in a
 * NativeAdBinding and registers eight of them as asset views on the Google Mobile Ads NativeAdView
 * at the layout root. This class shares its simple name with the SDK's NativeAdView, which is why
 * the SDK type is written fully qualified. The constructor either finishes with binding set or
 * throws, naming the first view that was missing.
 */
package ixvelio.app.remove.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import binding.NativeAdBinding;

import com.google.android.gms.ads.nativead.MediaView;

import app.media.ViewBindings;

import ixvelio.app.remove.R;

public final class NativeAdView extends FrameLayout {

    public NativeAdBinding binding;

    /**
     * This is read once in the constructor from the styleable. true is both the field's initial
     * value and the default when the attribute is absent from the XML.
     */
    public boolean mediaVisible = true;

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are resolved against the current theme with no default style attribute or
        // resource. The array must be recycled, which the finally block does even if reading it
        // fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NativeAdView, 0, 0);
        try {
            // first attribute of the NativeAdView styleable
            mediaVisible = a.getBoolean(0, true);
        } finally {
            a.recycle();
        }
        @SuppressLint("InflateParams") final var view = LayoutInflater.from(getContext())
                .inflate(R.layout.widget_native_ad, this, false);
        addView(view);
        // i tracks the ID under lookup in the order adMedia, btnAction, imvIcon, providerInfo,
        // tvAd, tvAdvertiser, tvBody, tvHeadline, tvPrice, tvStore. For example, if only tvPrice
        // is missing, eight lookups succeed, i ends as R.id.tvPrice and the exception names it.
        int i = R.id.adMedia;
        MediaView mediaView = ViewBindings.findChildViewById(view, R.id.adMedia);
        if (mediaView != null) {
            // The cast comes after the media lookup, so a missing adMedia is reported before a
            // wrong root type would surface as ClassCastException.
            var root = (com.google.android.gms.ads.nativead.NativeAdView) view;
            i = R.id.btnAction;
            AppCompatButton btnAction = ViewBindings.findChildViewById(view, R.id.btnAction);
            if (btnAction != null) {
                i = R.id.imvIcon;
                ImageView imvIcon = ViewBindings.findChildViewById(view, R.id.imvIcon);
                if (imvIcon != null) {
                    i = R.id.providerInfo;
                    LinearLayout providerInfo = ViewBindings.findChildViewById(view, R.id.providerInfo);
                    if (providerInfo != null) {
                        i = R.id.tvAd;
                        TextView tvAd = ViewBindings.findChildViewById(view, R.id.tvAd);
                        if (tvAd != null) {
                            i = R.id.tvAdvertiser;
                            TextView tvAdvertiser = ViewBindings.findChildViewById(view, R.id.tvAdvertiser);
                            if (tvAdvertiser != null) {
                                i = R.id.tvBody;
                                TextView tvBody = ViewBindings.findChildViewById(view, R.id.tvBody);
                                if (tvBody != null) {
                                    i = R.id.tvHeadline;
                                    TextView tvHeadline = ViewBindings.findChildViewById(view, R.id.tvHeadline);
                                    if (tvHeadline != null) {
                                        i = R.id.tvPrice;
                                        TextView tvPrice = ViewBindings.findChildViewById(view, R.id.tvPrice);
                                        if (tvPrice != null) {
                                            i = R.id.tvStore;
                                            TextView tvStore = ViewBindings.findChildViewById(view, R.id.tvStore);
                                            if (tvStore != null) {
                                                binding = new NativeAdBinding(root, mediaView, root, btnAction, imvIcon,
                                                        providerInfo, tvAd, tvAdvertiser, tvBody, tvHeadline, tvPrice, tvStore);
                                                // CENTER_CROP scales image media to cover the whole
                                                // MediaView, keeping its aspect ratio and cropping
                                                // what overflows.
                                                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

                                                var adView = binding.adView;
                                                // Registering these views tells the SDK which view
                                                // shows each ad asset; tvAd and providerInfo stay in
                                                // the binding only and are not registered.
                                                adView.setHeadlineView(binding.tvHeadline);
                                                adView.setBodyView(binding.tvBody);
                                                adView.setCallToActionView(binding.btnAction);
                                                adView.setIconView(binding.imvIcon);
                                                adView.setPriceView(binding.tvPrice);
                                                adView.setStoreView(binding.tvStore);
                                                adView.setAdvertiserView(binding.tvAdvertiser);
                                                adView.setMediaView(binding.mediaView);
                                                return;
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
        final var resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}

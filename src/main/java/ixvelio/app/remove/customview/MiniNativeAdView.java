/*
 * Builds a small native ad layout. It inflates widget_mini_native_ad, checks that five required
 * child views exist, wraps them in a MiniNativeAdBinding and registers four of them as asset views
 * on the Google Mobile Ads NativeAdView at the layout root. The constructor either finishes with
 * binding set or throws, so any constructed instance has a non-null binding.
 */
package ixvelio.app.remove.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import binding.MiniNativeAdBinding;

import app.media.ViewBindings;

import ixvelio.app.remove.R;

public final class MiniNativeAdView extends FrameLayout {

    public MiniNativeAdBinding binding;

    public MiniNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with attachToRoot false and added by hand, so the returned view
        // is the layout root itself. That root is then cast to the ads SDK's NativeAdView, and any
        // other root type throws ClassCastException.
        @SuppressLint("InflateParams") final var view = LayoutInflater.from(getContext())
                .inflate(R.layout.widget_mini_native_ad, this, false);
        addView(view);
        var adView = (com.google.android.gms.ads.nativead.NativeAdView) view;
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that first missing view. For example, with tvAd absent it reports tvAd's resource
        // name.
        int i = R.id.btnAction;
        AppCompatButton btnAction = ViewBindings.findChildViewById(view, R.id.btnAction);
        if (btnAction != null) {
            i = R.id.imvIcon;
            ImageView imvIcon = ViewBindings.findChildViewById(view, R.id.imvIcon);
            if (imvIcon != null) {
                i = R.id.tvAd;
                TextView tvAd = ViewBindings.findChildViewById(view, R.id.tvAd);
                if (tvAd != null) {
                    i = R.id.tvBody;
                    TextView tvBody = ViewBindings.findChildViewById(view, R.id.tvBody);
                    if (tvBody != null) {
                        i = R.id.tvHeadline;
                        TextView tvHeadline = ViewBindings.findChildViewById(view, R.id.tvHeadline);
                        if (tvHeadline != null) {
                            binding = new MiniNativeAdBinding(adView, adView, btnAction, imvIcon, tvAd, tvBody, tvHeadline);
                            // Registering these views tells the SDK which view shows each ad
                            // asset; tvAd stays in the binding only and is not registered.
                            adView.setHeadlineView(binding.tvHeadline);
                            adView.setBodyView(binding.tvBody);
                            adView.setCallToActionView(binding.btnAction);
                            adView.setIconView(binding.imvIcon);
                            return;
                        }
                    }
                }
            }
        }
        final var resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

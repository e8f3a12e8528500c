/*
 * Fills the home screen's native ad view from an ad reported by the ad loader, then shows that
 * view in place of the image banner. The ad argument is cast to NativeAd, so any other type
 * throws.
 */
package app.home.handlers

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdLoadCallback
import app.media.hide
import app.media.show
import com.google.android.gms.ads.nativead.NativeAd
import ixvelio.app.remove.screen.home.HomeActivity

class NativeAdBinder(private val activity: HomeActivity) : AdLoadCallback {
    override fun onAdLoaded(ad: Any) {
        val nativeAd = ad as NativeAd
        // Each asset view is cast to its concrete widget type, so a missing view or one of another
        // type throws.
        activity.binding.nativeAdView.binding.adView.apply {
            (headlineView as TextView).text = nativeAd.headline
            (bodyView as TextView).text = nativeAd.body
            (callToActionView as Button).text = nativeAd.callToAction
            val iconImageView = iconView as ImageView
            val icon = nativeAd.icon
            iconImageView.setImageDrawable(icon?.drawable)
            (priceView as TextView).text = nativeAd.price
            (storeView as TextView).text = nativeAd.store
            (advertiserView as TextView).text = nativeAd.advertiser
            // With media hidden, the media content is never attached.
            if (activity.binding.nativeAdView.mediaVisible) {
                nativeAd.mediaContent?.let {
                    mediaView?.setMediaContent(it)
                }
                this.mediaView?.visibility = View.VISIBLE
            } else {
                this.mediaView?.visibility = View.GONE
            }
            // The icon view is hidden when the ad has no icon drawable, matching the null drawable
            // set above.
            iconView?.apply {
                visibility = if (nativeAd.icon?.drawable != null) View.VISIBLE else View.GONE
            }
            // Registers the ad with the view after every asset is filled.
            setNativeAd(nativeAd)
        }
        activity.binding.apply {
            nativeAdView.show()
            imgBanner.root.hide()
        }
    }
}

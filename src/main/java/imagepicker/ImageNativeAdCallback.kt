package imagepicker

import app.ads.AdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import ixvelio.app.remove.screen.picker.ImagePickerActivity

/** Shows the native ad that loaded for the picker in the picker's ad view. */
class ImageNativeAdCallback(
    private val activity: ImagePickerActivity
) : AdLoadCallback {

    override fun onAdLoaded(ad: Any?) {
        // Other ad types are ignored, and an ad that arrives after the activity is destroyed is
        // never bound.
        if (ad is NativeAd && !activity.isDestroyed) activity.bindNativeAd(ad)
    }
}

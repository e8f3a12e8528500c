/*
 * Decides how a save proceeds. Premium users save at once; others see an interstitial ad first
 * when the remote interstitial config enables the saved-image popup, and then the save runs from
 * the ad's completion callback. In every other case the image is saved straight away.
 */
package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.BooleanUtils;
import config.AppConfigManager;
import premium.PremiumStatus;
import ixvelio.app.remove.data.InterstitialAdsConfig;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class SavedImageAdAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public SavedImageAdAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        if (((Boolean) PremiumStatus.isPremium$default(null, null, 1, null)).booleanValue()) {
            this.activity.getViewModel().saveImageToGallery();
        } else {
            InterstitialAdsConfig interstitialAdsConfig = AppConfigManager.INSTANCE.getInterstitialAdsConfig();
            // A missing config is passed to isTrue as null instead of being read.
            if (BooleanUtils.isTrue(interstitialAdsConfig != null ? Boolean.valueOf(interstitialAdsConfig.getSavedImagePopupEnabled()) : null)) {
                // The save is handed to SaveAfterAdAction, so on this path it happens only when
                // the ads service invokes that callback.
                AdsService.instance.showInterstitialAd(this.activity, AdsService.AdsPosition.ON_SAVE, new SaveAfterAdAction(this.activity));
            } else {
                this.activity.getViewModel().saveImageToGallery();
            }
        }
        return Unit.INSTANCE;
    }
}

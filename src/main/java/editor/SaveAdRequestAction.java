/*
 * Shows an interstitial ad at the ON_SAVE position through the shared AdsService. It passes a
 * ShowSaveAdAction, which calls saveLargeImageToGallery with ImageQuality.HIGH;
 * SaveAdWithFallbackAction hands this object over as its last callback.
 */
package editor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class SaveAdRequestAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public SaveAdRequestAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        AdsService adsService = AdsService.instance;
        EditPhotoActivity editPhotoActivity = this.this$0;
        adsService.showInterstitialAd(editPhotoActivity, AdsService.AdsPosition.ON_SAVE, new ShowSaveAdAction(editPhotoActivity));
        return Unit.INSTANCE;
    }
}

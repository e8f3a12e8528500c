/*
 * Asks the shared AdsService for a rewarded ad at ON_SAVE with three callbacks: a HIGH-quality
 * save, a toast about not watching the ad, and SaveAdRequestAction. The interstitial path of
 * SaveAdRequestAction ends in the same HIGH-quality save. Which callback runs, and when, is
 * decided inside showRewardedAdWithFallback.
 */
package editor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class SaveAdWithFallbackAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public SaveAdWithFallbackAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        AdsService adsService = AdsService.instance;
        EditPhotoActivity editPhotoActivity = this.this$0;
        // The last parameter keeps its default.
        adsService.showRewardedAdWithFallback(editPhotoActivity, AdsService.AdsPosition.ON_SAVE, new HighPriorityAdAction(editPhotoActivity), new WatchAdToastAction(editPhotoActivity), new SaveAdRequestAction(editPhotoActivity));
        return Unit.INSTANCE;
    }
}

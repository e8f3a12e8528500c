/*
 * Routes Dexter single-permission results for the home screen. A grant starts removal, enhance or
 * restyle depending on the request code. A permanent denial is passed to
 * HomeActivity.onPermissionPermanentlyDenied, and a rationale request just continues the request.
 */
package app.home.handlers;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.Objects;

import config.AppConfigManager;
import ixvelio.app.remove.data.InterstitialAdsConfig;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class PermissionResultListener implements PermissionListener {

    /**
     * 1 selects removal, 2 selects enhance, and any other value, such as 0 or 3, selects restyle.
     */
    public final int requestCode;
    public final HomeActivity activity;

    public PermissionResultListener(int i, HomeActivity homeActivity) {
        this.requestCode = i;
        this.activity = homeActivity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // A denial that is not permanent, or a null response, is ignored here.
        if (permissionDeniedResponse != null && permissionDeniedResponse.isPermanentlyDenied()) {
            HomeActivity.onPermissionPermanentlyDenied(this.activity);
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        int i = this.requestCode;
        if (i == 1) {
            this.activity.launchRemoval(false);
        } else if (i == 2) {
            Objects.requireNonNull(this.activity.getViewModel());
            InterstitialAdsConfig interstitialConfig = AppConfigManager.INSTANCE.getInterstitialAdsConfig();
            // Ads are preloaded only when orFalse returns true for the enable flag; if the config
            // is null, null is passed to orFalse.
            if (utils.ExtensionsKt.orFalse(interstitialConfig == null ? null : interstitialConfig.getEnable())) {
                AdsService adsService = AdsService.instance;
                Objects.requireNonNull(adsService);
                // Each ad slot is loaded only while its static field is null, so an ad already
                // held for enhancing or saving is not requested again.
                if (AdsService.enhanceInterstitialAd == null) {
                    adsService.loadInterstitialAd(AdsService.AdsPosition.ENHANCING);
                }
                if (AdsService.saveInterstitialAd == null) {
                    adsService.loadInterstitialAd(AdsService.AdsPosition.ON_SAVE);
                }
            }
            // Enhance starts whether or not ads were preloaded.
            this.activity.launchEnhance(false);
        } else {
            this.activity.launchRestyle(false);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        if (permissionToken != null) {
            // The request continues without any rationale being shown to the user.
            permissionToken.continuePermissionRequest();
        }
    }
}

/*
 * Zero-argument callback that calls showAds on the held HomeActivity and returns Unit, so that
 * call can be passed wherever a Kotlin function type is expected.
 */
package app.home.handlers;

import ixvelio.app.remove.screen.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAdsLambda extends Lambda implements Function0 {

    public final HomeActivity activity;

    public ShowAdsLambda(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        HomeActivity homeActivity = this.activity;
        homeActivity.showAds();
        return Unit.INSTANCE;
    }
}

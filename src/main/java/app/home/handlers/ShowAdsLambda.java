package app.home.handlers;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Wraps the activity's showAds call so it can be passed along as a callback.
 */
public final class ShowAdsLambda extends af.i_2 implements ze.a_2 {

    public final HomeActivity activity;

    public ShowAdsLambda(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object a() {
        HomeActivity homeActivity = this.activity;
        homeActivity.showAds();
        return oe.l_2.a;
    }
}

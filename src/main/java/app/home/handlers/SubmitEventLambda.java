package app.home.handlers;

/**
 * Appends each non-null native ad to the view model's list; a null value is ignored.
 */
public final class SubmitEventLambda extends af.i_2 implements ze.l_2 {

    public final HomeViewModel viewModel;

    public SubmitEventLambda(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object m(Object obj) {
        com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) obj;
        if (nativeAd != null) {
            this.viewModel.nativeAdList.add(nativeAd);
        }
        return oe.l_2.a;
    }
}

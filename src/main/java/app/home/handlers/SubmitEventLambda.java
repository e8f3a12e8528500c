/*
 * One-argument callback that appends a delivered native ad to the view model's nativeAdList and
 * returns Unit.
 */
package app.home.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitEventLambda extends Lambda implements Function1 {

    public final HomeViewModel viewModel;

    public SubmitEventLambda(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument is skipped, while a non-null value that is not a NativeAd throws
        // ClassCastException at this cast.
        com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) obj;
        if (nativeAd != null) {
            this.viewModel.nativeAdList.add(nativeAd);
        }
        return Unit.INSTANCE;
    }
}

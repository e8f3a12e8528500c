/*
 * Creates a RestyleViewModel from four dependencies resolved by type from the requesting scope,
 * with no qualifier and no parameters.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import app.remove.network.ApiService;
import restyle.RestyleViewModel;
import app.media.ez;
import repository.BitmapHandler;
import repository.SubscriptionRepository;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class RestyleViewModelFactory extends Lambda implements Function2 {
    public static final RestyleViewModelFactory INSTANCE = new RestyleViewModelFactory();

    public RestyleViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(viewModel, "$this$viewModel");
        ez.i(it, "it");
        // The constructor takes the bitmap handler, subscription repository, context and API
        // service in that order. These are the enhance view model's inputs without the image
        // loader builder. A missing definition for any of them makes the lookup throw before
        // construction.
        return new RestyleViewModel((BitmapHandler) viewModel.get(af.s_2.a(BitmapHandler.class), null, null), (SubscriptionRepository) viewModel.get(af.s_2.a(SubscriptionRepository.class), null, null), (Context) viewModel.get(af.s_2.a(Context.class), null, null), (ApiService) viewModel.get(af.s_2.a(ApiService.class), null, null));
    }
}

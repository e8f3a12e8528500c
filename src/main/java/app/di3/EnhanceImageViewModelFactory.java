/*
 * Builds an EnhanceImageViewModel by pulling five dependencies from the requesting scope by type,
 * with no qualifier and no parameters.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import app.remove.network.ApiService;
import app.media.ez;
import repository.BitmapHandler;
import repository.SubscriptionRepository;
import enhance.EnhanceImageViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import j2.ImageLoaderBuilder;
import kotlin.jvm.functions.Function2;

public final class EnhanceImageViewModelFactory extends Lambda implements Function2 {
    public static final EnhanceImageViewModelFactory INSTANCE = new EnhanceImageViewModelFactory();

    public EnhanceImageViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(viewModel, "$this$viewModel");
        ez.i(it, "it");
        // Arguments are resolved left to right in the constructor's order: bitmap handler,
        // subscription repository, context, API service, then image loader builder. If any of
        // these types has no definition in the loaded modules, the lookup throws and no view model
        // is created.
        return new EnhanceImageViewModel((BitmapHandler) viewModel.get(af.s_2.a(BitmapHandler.class), null, null), (SubscriptionRepository) viewModel.get(af.s_2.a(SubscriptionRepository.class), null, null), (Context) viewModel.get(af.s_2.a(Context.class), null, null), (ApiService) viewModel.get(af.s_2.a(ApiService.class), null, null), (ImageLoaderBuilder) viewModel.get(af.s_2.a(ImageLoaderBuilder.class), null, null));
    }
}

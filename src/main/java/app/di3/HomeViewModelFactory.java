/*
 * Creates a HomeViewModel on each invocation, taking SubscriptionRepository, BitmapHandler and
 * ApiService from the Koin scope and the context from AndroidContexts.
 */
package app.di3;

import app.home.handlers.HomeViewModel;
import app.media.Intrinsics;
import app.remove.network.ApiService;
import contexts.AndroidContexts;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import repository.BitmapHandler;
import repository.SubscriptionRepository;
import org.koin.core.scope.Scope;

public final class HomeViewModelFactory extends Lambda implements Function2 {
    public static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory();

    public HomeViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The subscription repository is passed first and the bitmap handler second, the reverse
        // of BaseViewModel and EditPhotoViewModel; the ParametersHolder is not used beyond its
        // check.
        return new HomeViewModel(
                (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null),
                AndroidContexts.getContext(scope),
                (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null,null));
    }
}

/*
 * Builds a BaseViewModel on each invocation, taking BitmapHandler, SubscriptionRepository and
 * ApiService from the calling Koin scope and the context from AndroidContexts.
 */
package app.di3;

import app.media.Intrinsics;
import app.remove.base.BaseViewModel;
import app.remove.network.ApiService;
import contexts.AndroidContexts;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import repository.BitmapHandler;
import repository.SubscriptionRepository;
import org.koin.core.scope.Scope;

public final class BaseViewModelFactory extends Lambda implements Function2 {
    public static final BaseViewModelFactory INSTANCE = new BaseViewModelFactory();

    public BaseViewModelFactory() {
        // Arity 2: the Koin scope and the ParametersHolder.
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The constructor order is bitmap handler, subscription repository, context, then API
        // service; the ParametersHolder is only checked, so values a caller passes at lookup never
        // reach the view model.
        return new BaseViewModel(
                (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null),
                (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                AndroidContexts.getContext(scope),
                (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null,null));
    }
}

/*
 * Builds a PremiumViewModel on each invocation from the scope's BitmapHandler,
 * SubscriptionRepository, JsonConfig and ApiService, plus the Application from AndroidContexts.
 */
package app.di3;

import app.media.Intrinsics;
import app.remove.network.ApiService;
import config.JsonConfig;
import contexts.AndroidContexts;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import plans.PremiumViewModel;
import repository.BitmapHandler;
import repository.SubscriptionRepository;
import org.koin.core.scope.Scope;

/**
 * View model definition for PremiumViewModel; it also needs JsonConfig, which RepositoryModule
 * registers as a singleton.
 */
public final class PremiumViewModelFactory extends Lambda implements Function2 {
    public static final PremiumViewModelFactory INSTANCE = new PremiumViewModelFactory();

    public PremiumViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Unlike the other view model lambdas here, this one passes the Application from
        // getApplication; where JsonConfigDefinition is the visible definition, the JsonConfig
        // argument is the shared RepositoryModule.jsonConfig object.
        return new PremiumViewModel(
                (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null),
                (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                AndroidContexts.getApplication(scope),
                (JsonConfig) scope.get(Reflection.getOrCreateKotlinClass(JsonConfig.class), null, null),
                (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null,null));
    }
}

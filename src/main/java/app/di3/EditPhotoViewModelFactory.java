/*
 * Builds a new EditPhotoViewModel on each invocation from the BitmapHandler,
 * SubscriptionRepository and ApiService resolved in the Koin scope, plus the context from
 * AndroidContexts.
 */
package app.di3;

import app.media.Intrinsics;
import app.remove.network.ApiService;
import contexts.AndroidContexts;
import editor.EditPhotoViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import repository.BitmapHandler;
import repository.SubscriptionRepository;
import org.koin.core.scope.Scope;

public final class EditPhotoViewModelFactory extends Lambda implements Function2 {
    public static final EditPhotoViewModelFactory INSTANCE = new EditPhotoViewModelFactory();

    public EditPhotoViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Dependencies are resolved by type with no qualifier; the ParametersHolder is only
        // checked, so parameters supplied by the caller do not reach the view model.
        return new EditPhotoViewModel(
                (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null),
                (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                AndroidContexts.getContext(scope),
                (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null,null));
    }
}

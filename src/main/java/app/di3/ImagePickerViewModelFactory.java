/*
 * Creates an ImagePickerViewModel on each invocation from MediaRepository, SubscriptionRepository,
 * BitmapHandler, a Context and ApiService, all resolved from the Koin scope.
 */
package app.di3;

import android.content.Context;
import app.media.Intrinsics;
import app.remove.network.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import imagepicker.ImagePickerViewModel;
import repository.BitmapHandler;
import repository.MediaRepository;
import repository.SubscriptionRepository;
import org.koin.core.scope.Scope;

public final class ImagePickerViewModelFactory extends Lambda implements Function2 {
    public static final ImagePickerViewModelFactory INSTANCE = new ImagePickerViewModelFactory();

    public ImagePickerViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ImagePickerViewModel(
                (MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null),
                (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null,null),
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null,null));
    }
}

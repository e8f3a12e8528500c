/*
 * Resolves a ViewModel of the requested class for a ViewModelStoreOwner through Koin. Owners that
 * are also ComponentCallbacks use the scope that CoroutineBuilders returns for them. Every other
 * owner uses the root scope of the globally started KoinApplication. Both paths give
 * ViewModelResolver the same qualifier, class and parameter function, plus a lazy provider that
 * wraps the owner's ViewModelStore, and the result is cast to the caller's type.
 */
package app.viewmodel;

import android.content.ComponentCallbacks;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import app.media.CoroutineBuilders;
import app.media.CoroutineResults;
import app.media.Intrinsics;
import org.koin.core.KoinApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import owner.ViewModelStoreParameters;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.reflect.KClass;
import resolver.ViewModelResolver;
import org.koin.core.scope.Scope;

public final class ViewModelsKt {
    public static final <T extends ViewModel> T getViewModel(final ViewModelStoreOwner storeOwner,
                                                        Qualifier qualifier,
                                                        KClass<T> kClass,
                                                        Function0<? extends ParametersHolder> function0) {
        Intrinsics.checkNotNullParameter(storeOwner, "<this>");

        ViewModel viewModel;
        if (storeOwner instanceof ComponentCallbacks) {
            // A local lambda that reads the owner's ViewModelStore only when the resolver invokes
            // it, wrapping the store in ViewModelStoreParameters.
            final class ComponentStoreProvider extends Lambda implements Function0 {
                public ComponentStoreProvider() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ViewModelStoreOwner componentStoreProvider = storeOwner;
                    Intrinsics.checkNotNullParameter(componentStoreProvider, "storeOwner");
                    ViewModelStore viewModelStore = componentStoreProvider.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
                    return new ViewModelStoreParameters(viewModelStore, null, 2);
                }
            }
            // Only this branch asks for a component-specific scope; the other branch never
            // consults the owner for a scope.
            final Scope koinScope = CoroutineBuilders.getKoinScope((ComponentCallbacks) storeOwner);
            viewModel = ViewModelResolver.resolveViewModel(koinScope,  qualifier, null, new ComponentStoreProvider(), kClass, function0);
        } else {
            // Without a started KoinApplication there is no root scope to resolve from, so the
            // call fails with IllegalStateException.
            final KoinApplication koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getKoinApplicationOrNull();
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            final Scope rootScope = koinApplication.getKoin().getScopeRegistry().getRootScope();

           // Has the same store-wrapping body as ComponentStoreProvider; only the scope it is
           // paired with differs.
           final class KoinStoreProvider extends Lambda implements Function0 {
                public KoinStoreProvider() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ViewModelStoreOwner koinStoreProvider = storeOwner;
                    Intrinsics.checkNotNullParameter(koinStoreProvider, "storeOwner");
                    ViewModelStore viewModelStore = koinStoreProvider.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
                    return new ViewModelStoreParameters(viewModelStore, null, 2);
                }
            }

            // The third argument is null on both paths.
            viewModel = ViewModelResolver.resolveViewModel(rootScope,  qualifier, null, new KoinStoreProvider(), kClass, function0);
        }

        // This cast is unchecked because of erasure: a resolver result of another type surfaces as
        // ClassCastException where the caller uses it, not here.
        return (T) viewModel;
    }
}

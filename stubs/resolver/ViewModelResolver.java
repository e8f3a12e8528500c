// Stand-in for koin-android's Scope.getViewModel (resolve a view model through a scope into a
// store), built on Koin 3.1.6's ViewModelParameter, pickFactory and resolveInstance.
package resolver;

import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.ViewModelResolverKt;
import org.koin.androidx.viewmodel.scope.ScopeExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import owner.ViewModelStoreParameters;

public final class ViewModelResolver {
    private ViewModelResolver() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewModel> T resolveViewModel(Scope scope, Qualifier qualifier,
            Function0<Bundle> state, Function0<?> ownerProvider, KClass<T> clazz,
            Function0<? extends ParametersHolder> parameters) {
        ViewModelStoreParameters owner = (ViewModelStoreParameters) ownerProvider.invoke();
        ViewModelStoreOwner storeOwner = () -> owner.store;
        ViewModelParameter<T> parameter = new ViewModelParameter<>(clazz, qualifier,
                state != null ? state : ScopeExtKt.emptyState(), parameters, storeOwner, owner.stateRegistry);
        ViewModelProvider.Factory factory = ViewModelResolverKt.pickFactory(scope, parameter);
        return ViewModelResolverKt.resolveInstance(new ViewModelProvider(owner.store, factory), parameter);
    }
}

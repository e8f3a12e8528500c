// Stand-in for Koin's ViewModelOwner (org.koin.androidx.viewmodel.ViewModelOwner) in the older
// shape the code calls: a view-model store and an optional saved-state registry owner.
package owner;

import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

public final class ViewModelStoreParameters {
    public final ViewModelStore store;
    public final SavedStateRegistryOwner stateRegistry;

    public ViewModelStoreParameters(ViewModelStore store, SavedStateRegistryOwner stateRegistry) {
        this.store = store;
        this.stateRegistry = stateRegistry;
    }

    /** The Kotlin default-argument form; the mask is not needed here. */
    public ViewModelStoreParameters(ViewModelStore store, SavedStateRegistryOwner stateRegistry, int mask) {
        // The mask is ignored; with bit 2 set, Koin's default would be a null stateRegistry.
        this(store, stateRegistry);
    }
}

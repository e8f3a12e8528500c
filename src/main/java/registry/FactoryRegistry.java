/*
 * Keeps a map from mapping keys to instance factories and refuses to replace an existing key
 * unless the caller asks for an override, reporting the clash through Koin's override error
 * instead.
 */
package registry;

import app.media.Intrinsics;

import instance.SingleInstanceFactory;
import instance.InstanceFactory;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;
import java.util.HashSet;

public class FactoryRegistry {

    public final boolean overwrite;

    // Mapping key to factory
    public final HashMap<String, InstanceFactory<?>> factories;

    public HashSet<SingleInstanceFactory<?>> entries;

    public final HashSet<Qualifier> observers;

    /**
     * The no-argument form sets overwrite to false.
     */
    public FactoryRegistry() {
        this(false);
    }

    public FactoryRegistry(boolean overwrite) {
        this.overwrite = overwrite;
        this.entries = new HashSet<>();
        this.factories = new HashMap<>();
        this.observers = new HashSet<>();
    }

    public final void register(
            String mapping,
            InstanceFactory<?> factory,
            boolean override) {
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // A key is written when override is true or the key is absent; e.g. registering "a" twice
        // with override false stores the first factory and sends the second to overrideError.
        boolean canSet = override || !this.factories.containsKey(mapping);
        if (canSet) {
            this.factories.put(mapping, factory);
        } else {
            ModuleKt.overrideError(factory.toKoin(), mapping);
            // Reached only after overrideError, so the duplicate path never returns normally.
            throw null;
        }
    }
}

package registry;

import java.util.HashSet;
import java.util.Map;

import instance.InstanceFactory;
import instance.SingleInstanceFactory;

/**
 * Stand-in for Koin's Module (org.koin.core.module.Module) under the name the code uses: the
 * FactoryRegistry copy with Koin's member names, and the real module built from its mappings.
 */
public final class Module extends FactoryRegistry {
    public final boolean _createdAtStart;

    /** The same set as entries. */
    public final HashSet<SingleInstanceFactory<?>> eagerInstances;

    private org.koin.core.module.Module koinModule;

    public Module(boolean createdAtStart) {
        super(createdAtStart);
        this._createdAtStart = createdAtStart;
        this.eagerInstances = this.entries;
    }

    public final void saveMapping(String mapping, InstanceFactory<?> factory, boolean allowOverride) {
        register(mapping, factory, allowOverride);
    }

    /**
     * The real Koin module holding these mappings and eager instances, built on the first call,
     * for startKoin { modules(...) }.
     */
    public synchronized org.koin.core.module.Module getKoinModule() {
        // Built once, so mappings saved later are missing from it, unlike a real Koin Module.
        if (koinModule == null) {
            org.koin.core.module.Module module = new org.koin.core.module.Module(_createdAtStart);
            for (Map.Entry<String, InstanceFactory<?>> entry : factories.entrySet()) {
                module.saveMapping(entry.getKey(), entry.getValue().toKoin(), true);
            }
            for (SingleInstanceFactory<?> factory : entries) {
                module.getEagerInstances().add(factory.toKoin());
            }
            module.getScopes().addAll(observers);
            koinModule = module;
        }
        return koinModule;
    }
}

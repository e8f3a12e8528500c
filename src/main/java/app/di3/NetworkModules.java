/*
 * Builds the network module once, when this class first loads, from NetworkModuleDefinition.
 */
package app.di3;

import registry.FactoryRegistry;

public final class NetworkModules {
    public static final FactoryRegistry networkModule = androidx.appcompat.widget.o_2.r(false, NetworkModuleDefinition.INSTANCE, 1);
}

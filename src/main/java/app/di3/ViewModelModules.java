/*
 * Builds the view model module once, when this class first loads, from ViewModelModuleDefinition.
 */
package app.di3;

import registry.FactoryRegistry;

public final class ViewModelModules {
    public static final FactoryRegistry viewModelModule = androidx.appcompat.widget.o_2.r(false, ViewModelModuleDefinition.INSTANCE, 1);
}

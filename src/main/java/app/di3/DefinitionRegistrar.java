/*
 * Wraps a BeanDefinition in a FactoryInstanceFactory and registers it on the given registry under
 * the supplied name, passing allowOverride straight through.
 */
package app.di3;

import app.di.BeanDefinition;
import instance.FactoryInstanceFactory;
import registry.FactoryRegistry;

public final class DefinitionRegistrar {

    public static void registerDefinition(BeanDefinition beanDefinition, FactoryRegistry module, String name, boolean allowOverride) {

        module.register(name, new FactoryInstanceFactory<>(beanDefinition), allowOverride);
    }
}

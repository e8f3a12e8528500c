package app.di3;

import app.di.BeanDefinition;
import instance.FactoryInstanceFactory;
import registry.Module;

public final class DefinitionRegistrar {

    /**
     * Registers the definition under the given name with a factory instance, so each lookup
     * creates a new object.
     */
    public static void registerDefinition(BeanDefinition beanDefinition, Module module, String name, boolean allowOverride) {

        module.saveMapping(name, new FactoryInstanceFactory<>(beanDefinition), allowOverride);
    }
}

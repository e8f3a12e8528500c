package instance;

import app.di.BeanDefinition;

/**
 * Stand-in for Koin's FactoryInstanceFactory (org.koin.core.instance.FactoryInstanceFactory) under
 * the name the code uses, handing on to a real one.
 */
public final class FactoryInstanceFactory<T> extends InstanceFactory<T> {
    public FactoryInstanceFactory(BeanDefinition<T> definition) {
        super(definition, new org.koin.core.instance.FactoryInstanceFactory<T>(definition.toKoin()));
    }
}

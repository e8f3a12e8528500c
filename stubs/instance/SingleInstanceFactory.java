package instance;

import app.di.BeanDefinition;

/**
 * Stand-in for Koin's SingleInstanceFactory (org.koin.core.instance.SingleInstanceFactory) under
 * the name the code uses, handing on to a real one.
 */
public final class SingleInstanceFactory<T> extends InstanceFactory<T> {
    public SingleInstanceFactory(BeanDefinition<T> definition) {
        super(definition, new org.koin.core.instance.SingleInstanceFactory<T>(definition.toKoin()));
    }

    @Override
    public org.koin.core.instance.SingleInstanceFactory<T> toKoin() {
        return (org.koin.core.instance.SingleInstanceFactory<T>) super.toKoin();
    }
}

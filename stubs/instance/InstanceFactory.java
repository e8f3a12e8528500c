package instance;

import app.di.BeanDefinition;

/**
 * Stand-in for Koin's InstanceFactory (org.koin.core.instance.InstanceFactory) under the name the
 * code uses: its bean definition as the field definition, handing on to a real factory.
 */
public abstract class InstanceFactory<T> {
    public final BeanDefinition<T> definition;

    private final org.koin.core.instance.InstanceFactory<T> koinFactory;

    protected InstanceFactory(BeanDefinition<T> definition, org.koin.core.instance.InstanceFactory<T> koinFactory) {
        this.definition = definition;
        this.koinFactory = koinFactory;
    }

    /** The real factory (one per stand-in), its definition brought up to date. */
    public org.koin.core.instance.InstanceFactory<T> toKoin() {
        definition.toKoin();
        return koinFactory;
    }
}

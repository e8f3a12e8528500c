// Stands in for Dagger's DoubleCheck: builds its delegate's value on the first get() and keeps it.
package app.media;

public final class LazyProvider implements Provider {
    public static final Object UNSET = new Object();

    private volatile Provider provider;
    private volatile Object instance = UNSET;

    public LazyProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    // Overwrites without DoubleCheck's reentrant-result check.
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}

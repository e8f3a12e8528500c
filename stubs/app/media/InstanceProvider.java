// Stands in for Dagger's InstanceFactory: a Factory that always gives the instance it was made
// with.
package app.media;

public final class InstanceProvider implements Factory {
    private final Object instance;

    public InstanceProvider(Object instance) {
        // A null instance is kept, unlike Dagger's InstanceFactory.create, which throws.
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}

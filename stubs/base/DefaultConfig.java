// Stands in for a Google Mobile Ads SDK Dagger factory without dependencies; it provides itself
// as the default configuration.
package base;

public final class DefaultConfig implements app.media.Factory {
    public static final DefaultConfig INSTANCE = new DefaultConfig();

    @Override
    public Object get() {
        return INSTANCE;
    }
}

// Stands in for a Google Mobile Ads SDK Dagger provider type whose value SwitchFactory wraps.
package app.media;

public abstract class ProviderBase implements Provider {
    @Override
    public abstract Object get();
}

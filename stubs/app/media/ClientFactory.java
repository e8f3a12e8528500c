// Stands in for the Google Mobile Ads SDK's Dagger factory of the ad service client; the client
// comes from its source provider (the other providers are the client's own dependencies).
package app.media;

public final class ClientFactory implements Factory {
    public final Provider clientSource;

    public ClientFactory(Provider contextProvider, Provider settingsProvider, Provider keyProvider, Provider engineProvider, Provider cacheProvider, Provider pollProvider, Provider clientSource) {
        this.clientSource = clientSource;
    }

    @Override
    public Object get() {
        return clientSource.get();
    }
}

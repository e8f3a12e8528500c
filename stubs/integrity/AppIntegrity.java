// Stands in for Firebase App Check (FirebaseAppCheck) under the name the code uses: it only keeps
// the provider factory installed; no attestation is made or checked.
package integrity;

public final class AppIntegrity {
    private static final AppIntegrity INSTANCE = new AppIntegrity();

    private Object providerFactory;

    private AppIntegrity() {
    }

    public static AppIntegrity getInstance() {
        return INSTANCE;
    }

    public void installProviderFactory(Object factory) {
        this.providerFactory = factory;
    }

    public Object getProviderFactory() {
        return providerFactory;
    }
}

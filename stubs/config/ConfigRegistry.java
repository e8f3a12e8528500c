// Stands in for the Firebase measurement flag registry (current = its state).
package config;

public final class ConfigRegistry {
    public static final RegistryState current = new RegistryState();
    public static final ConfigKey defaultKey = new ConfigKey();
}

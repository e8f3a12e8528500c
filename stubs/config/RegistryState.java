// Stands in for the Firebase measurement flag registry's state; read only to load the registry.
package config;

public final class RegistryState {
}

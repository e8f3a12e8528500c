// Stands in for a Firebase measurement flag registry key; read only to load the registry.
package config;

public final class ConfigKey {
}

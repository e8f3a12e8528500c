// Stands in for a Firebase measurement environment holder; its values are taken as a snapshot.
package config;

public class AppEnvironment {
    public final Object values;

    public AppEnvironment(Object values) {
        this.values = values;
    }
}

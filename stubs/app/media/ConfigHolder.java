// Stands in for a Google Mobile Ads SDK Dagger module that holds one configuration value.
package app.media;

public class ConfigHolder {
    public final Object config;

    public ConfigHolder(Object config) {
        this.config = config;
    }
}

// Stands in for the Google Mobile Ads SDK's Dagger provider of the ad configuration: getConfig()
// gives it, with the code of the ad format it was made for.
package app.media;

public class AdConfigHolder implements Provider {
    private final Config config;

    public AdConfigHolder(int formatCode) {
        this.config = new Config(new Format(formatCode));
    }

    public Config getConfig() {
        return config;
    }

    @Override
    public Object get() {
        return config;
    }

    public static final class Config {
        public final Format format;

        public Config(Format format) {
            this.format = format;
        }
    }

    public static final class Format {
        public final int code;

        public Format(int code) {
            this.code = code;
        }
    }
}

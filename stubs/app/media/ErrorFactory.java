// Stands in for the Google Mobile Ads SDK's error helper: create() makes an ad error of the given
// code, message and cause.
package app.media;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static AdError create(int code, String message, AdError cause) {
        return new AdError(code, message, cause);
    }

    public static final class AdError {
        public final int code;
        public final String message;
        public final AdError cause;

        public AdError(int code, String message, AdError cause) {
            this.code = code;
            this.message = message;
            this.cause = cause;
        }
    }
}

// Stands in for the Google Mobile Ads SDK's exception for an ad response that can't be parsed.
package app.media;

public class ResponseParseException extends Exception {
    public ResponseParseException(Throwable cause) {
        super(cause);
    }
}

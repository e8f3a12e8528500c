// Stands in for the Google Mobile Ads SDK's ad-load listener that is told of an error.
package app.media;

public interface ErrorListener {
    void onError(ErrorFactory.AdError error);
}

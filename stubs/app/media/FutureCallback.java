// Stands in for the Google Mobile Ads SDK's copy of Guava's FutureCallback.
package app.media;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}

// Stands in for the Google Mobile Ads SDK's copy of Guava's FutureCallback (e = onSuccess,
// f = onFailure).
package app.media;

public interface iy1 {
    void e(Object result);

    void f(Throwable t);
}

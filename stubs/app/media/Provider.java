// Stands in for the Dagger/javax.inject Provider that the Google Mobile Ads SDK's generated
// wiring uses: get() hands out the provided value.
package app.media;

public interface Provider {
    Object get();
}

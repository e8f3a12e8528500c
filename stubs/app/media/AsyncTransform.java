// Stands in for Guava's AsyncFunction as the Google Mobile Ads SDK uses it.
package app.media;

public interface AsyncTransform {
    SignalFuture transform(Object input) throws Exception;
}

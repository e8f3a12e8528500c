// Stands in for the Google Mobile Ads SDK's byte payload type.
package app.media;

public interface ve1 {
}

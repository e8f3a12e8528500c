// Stands in for a Google Mobile Ads SDK interface without a member called here.
package app.media;

public interface y31 {
}

// Stands in for a Google Mobile Ads SDK callback interface without a member called here.
package app.media;

public interface tr0 {
}

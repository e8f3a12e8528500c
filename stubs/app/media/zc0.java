// Stands in for a Google Mobile Ads SDK ad-overlay listener (m0 = the overlay closed).
package app.media;

public interface zc0 {
    void m0();
}

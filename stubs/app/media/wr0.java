// Stands in for an unidentified Google Mobile Ads listener that a callback notifies through t().
package app.media;

public interface wr0 {
    void t();
}

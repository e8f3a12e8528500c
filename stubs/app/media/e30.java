// Stands in for a Google Mobile Ads SDK consumer (k0 = take a value).
package app.media;

public interface e30 {
    void k0(Object value);
}

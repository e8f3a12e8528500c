// Stands in for a Google Mobile Ads SDK callback interface (d = deliver a value).
package app.media;

public interface f90 {
    void d(Object value);
}

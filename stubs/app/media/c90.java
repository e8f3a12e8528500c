// Stands in for a Google Mobile Ads SDK consumer (a = accept).
package app.media;

public interface c90 {
    void a(Object value);
}

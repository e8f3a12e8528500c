// Stands in for a Google Mobile Ads SDK ad view that takes a client-side callback (r).
package app.media;

public interface go0 {
    void r(z7.m2_2 callback);
}

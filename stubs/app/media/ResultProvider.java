// Stands in for the Google Mobile Ads SDK's listener event: handle() delivers it to a listener.
package app.media;

public interface ResultProvider {
    void handle(Object obj);
}

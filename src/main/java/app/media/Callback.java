/*
 * Receives a value together with the ResultKey it belongs to.
 */
package app.media;

public interface Callback {
    void onResult(ResultKey key, Object value);
}

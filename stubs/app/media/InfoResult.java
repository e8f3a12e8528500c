// Stands in for the Google Mobile Ads SDK's result that carries an InfoSource's value.
package app.media;

public final class InfoResult {
    public final Object value;

    public InfoResult(Object value) {
        this.value = value;
    }
}

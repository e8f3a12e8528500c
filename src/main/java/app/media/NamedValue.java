/*
 * Holds a single string value that cannot be reassigned.
 */
package app.media;

public final class NamedValue {
    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }
}

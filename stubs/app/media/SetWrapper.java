// Stands in for the Google Mobile Ads SDK's wrapper that SwitchFactory builds around a provided
// value.
package app.media;

public final class SetWrapper {
    public final Object value;

    public SetWrapper(Object value) {
        this.value = value;
    }
}

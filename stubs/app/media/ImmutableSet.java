// Stands in for the Google Mobile Ads SDK's immutable holder that SwitchFactory builds around a
// provided value.
package app.media;

public final class ImmutableSet {
    public final Object value;

    public ImmutableSet(Object value) {
        this.value = value;
    }
}

// Stands in for an R8-merged Google Mobile Ads SDK class whose int picks its variant; only
// constructed, as AdHelpers.FIXED_CONVERTER.
package app.media;

public final class SizeConverter {
    public final int kind;

    public SizeConverter(int kind) {
        this.kind = kind;
    }
}

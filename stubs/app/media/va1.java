// Stands in for the Google Mobile Ads SDK's byte payload over an array.
package app.media;

public final class va1 implements ve1 {
    public final byte[] a;

    public va1(byte[] bytes) {
        this.a = bytes;
    }
}

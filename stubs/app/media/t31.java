// Stands in for the Google Mobile Ads SDK's ad request exception with its error code (a).
package app.media;

public class t31 extends Exception {
    public final int a;

    public t31(int code) {
        this.a = code;
    }
}

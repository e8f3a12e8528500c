// Stands in for a Google Mobile Ads SDK class whose static Y is read only to load the class.
package app.media;

public final class lf2 {
    public static int Y;

    private lf2() {
    }
}

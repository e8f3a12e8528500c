// Stands in for the Google Mobile Ads SDK's flag table (only the flag used here).
package app.media;

public final class bq {
    private bq() {
    }

    public static final vp z4 = new vp("gads:offline_signaling:enabled", false);
}

// Stands in for the Google Mobile Ads SDK's signal made of two joined string signals.
package app.media;

public class SignalPair {
    public final String first;
    public final String second;

    public SignalPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}

// Stands in for the Google Mobile Ads SDK's offline signal counters: a (response code, locked by
// e) and b (latency, locked by f).
package app.media;

public class e51 {
    public final Object e = new Object();
    public final Object f = new Object();
    public int a;
    public long b;
}

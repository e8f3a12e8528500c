// Stands in for the Google Mobile Ads SDK's ad response metadata (e = HTTP response code,
// f = latency).
package app.media;

public class bl1 {
    public int e;
    public long f;
}

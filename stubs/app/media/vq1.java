// Stands in for the Google Mobile Ads SDK's signal latency reporter (d = a signal's latency, f = a
// signal's latency with its failure details).
package app.media;

public interface vq1 {
    void d(int signal, long latencyMillis);

    void f(int signal, long latencyMillis, Object first, Object second, Object third, String detail);
}

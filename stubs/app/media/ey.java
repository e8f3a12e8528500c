// Stands in for the Google Mobile Ads SDK's new JS engine session (i = its session data).
package app.media;

public class ey {
    private final yy session;

    public ey(yy session) {
        this.session = session;
    }

    public yy i() {
        return session;
    }
}

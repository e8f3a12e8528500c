// Stands in for the Google Mobile Ads SDK's ad request task (e = its offline signal counters,
// h = the pattern of an HTTP error message).
package app.media;

import java.util.regex.Pattern;

public class x21 {
    public static final Pattern h = Pattern.compile("Received error HTTP response code: (.*)");

    public final e51 e;

    public x21(e51 counters) {
        this.e = counters;
    }
}

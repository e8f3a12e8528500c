// Stands in for the Google Mobile Ads SDK's CSI reporter base (zzdwo): the common parameters, and
// report(), which turns a parameter map into a csi.gstatic.com ping URL.
package app.media;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class BaseReporter {
    public final Map baseParams = new HashMap();
    // The last ping built. This stand-in SDK keeps it instead of sending it.
    public volatile String lastPing;

    public void report(Map params, boolean sampled) {
        if (params.isEmpty()) {
            return;
        }
        Uri.Builder builder = Uri.parse("https://csi.gstatic.com/csi").buildUpon();
        for (Object item : params.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        lastPing = builder.build().toString();
    }
}

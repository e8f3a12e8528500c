// Stands in for the Google Mobile Ads SDK's signal generator (SignalGeneratorImpl): the ad's context
// and registered views, the touch-down and click points, the signal-engine pool, the query-info
// cache, and its check and tagging of Google view/impression URLs.
package ads.internal;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;

import app.media.AdViewHolder;
import app.media.FutureQueue;

import java.util.Arrays;
import java.util.List;

public class SignalManager {
    private static final List VIEW_PATHS = Arrays.asList("/pagead/adview", "/pcs/view", "/pagead/conversion", "/dbm/ad");
    private static final List VIEW_HOSTS = Arrays.asList(".doubleclick.net", ".googleadservices.com", ".googlesyndication.com");

    public final Context context;
    public final FutureQueue signalQueue;
    public final SignalCache actionLogger;
    public AdViewHolder adViewHolder;
    public Point touchPoint = new Point();
    public Point clickPoint = new Point();

    public SignalManager(Context context, FutureQueue signalQueue, SignalCache actionLogger) {
        this.context = context;
        this.signalQueue = signalQueue;
        this.actionLogger = actionLogger;
    }

    public boolean isTrackedUri(Uri uri) {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        for (Object viewPath : VIEW_PATHS) {
            if (path.contains((String) viewPath)) {
                for (Object viewHost : VIEW_HOSTS) {
                    if (host.endsWith((String) viewHost)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Adds name=value, before the adurl parameter when there is one (adurl must stay last). */
    public static Uri appendQueryParameter(Uri uri, String name, String value) {
        String text = uri.toString();
        int at = text.indexOf("&adurl=");
        if (at == -1) {
            at = text.indexOf("?adurl=");
        }
        if (at == -1) {
            return uri.buildUpon().appendQueryParameter(name, value).build();
        }
        return Uri.parse(text.substring(0, at + 1) + name + "=" + value + "&" + text.substring(at + 1));
    }
}

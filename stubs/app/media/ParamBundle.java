// Stands in for the Google Mobile Ads SDK's CSI parameter bundle (zzdwc): the parameters one
// reported action carries, starting from a reporter's base parameters.
package app.media;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParamBundle {
    public final Map params;

    public ParamBundle(BaseReporter reporter) {
        this.params = new ConcurrentHashMap(reporter.baseParams);
    }
}

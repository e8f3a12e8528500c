// Stands in for the Google Mobile Ads SDK's named action of an ad response, with its info object.
package app.media;

import org.json.JSONObject;

public final class ResponseAction {
    public final String name;
    public final JSONObject info;

    public ResponseAction(String name, JSONObject info) {
        this.name = name;
        this.info = info;
    }
}

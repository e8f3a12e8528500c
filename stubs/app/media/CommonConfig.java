// Stands in for the Google Mobile Ads SDK's "common" part of an ad response: the JSON object read
// from the reader.
package app.media;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonConfig {
    public final JSONObject values;

    public CommonConfig(JsonReader reader) throws IOException, JSONException {
        this.values = util.JsonUtils.readObject(reader);
    }
}

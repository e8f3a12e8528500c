// Stands in for the Google Mobile Ads SDK's entry of an ad response's "ad_configs": the JSON object
// read from the reader.
package app.media;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigEntry {
    public final JSONObject values;

    public AdConfigEntry(JsonReader reader) throws IOException, JSONException {
        this.values = util.JsonUtils.readObject(reader);
    }
}

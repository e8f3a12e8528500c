/*
 * Represents an ad server response in one of two forms, told apart by kind. Kind 1 is built from
 * TimedValue objects and supports a deep clone. Kind 0 is parsed from JSON and stores the named
 * actions in primary, the ad config entries in entries and a CommonConfig in secondary. parse is
 * the entry point for the JSON form and turns every parsing failure into one checked exception.
 */
package app.media;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse {
    public final int kind;
    public Object primary;
    public Object secondary;
    public final List entries;

    public AdResponse() {
        this.kind = 1;
        this.primary = new flags.TimedValue("", 0L, null);
        this.secondary = new flags.TimedValue("", 0L, null);
        this.entries = new ArrayList();
    }

    public AdResponse(flags.TimedValue value) {
        this.kind = 1;
        this.primary = value;
        this.secondary = value.clone();
        this.entries = new ArrayList();
    }

    /**
     * The reader is closed even on failure, and an IOException from close is ignored so it cannot
     * replace the result or the original error.
     */
    public static AdResponse parse(Reader reader) throws ResponseParseException {
        try {
            return new AdResponse(new JsonReader(reader));
        } catch (IOException | IllegalStateException | JSONException | NumberFormatException | AssertionError e) {
            throw new ResponseParseException(e);
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        switch (this.kind) {
            case 1:
                // Entries are cloned one by one, so the copy shares no TimedValue object with this
                // response.
                AdResponse adResponse = new AdResponse(((flags.TimedValue) this.primary).clone());
                Iterator it = this.entries.iterator();
                while (it.hasNext()) {
                    adResponse.entries.add(((flags.TimedValue) it.next()).clone());
                }
                return adResponse;
            default:
                // Parsed responses reach Object.clone, which throws CloneNotSupportedException
                // because this class does not implement Cloneable.
                return super.clone();
        }
    }

    public AdResponse(JsonReader jsonReader) throws IOException, JSONException {
        this.kind = 0;
        ArrayList actions = new ArrayList();
        List configs = Collections.emptyList();
        CommonConfig common = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if ("responses".equals(nextName)) {
                // Only one object inside the responses array is read. An empty array fails at
                // beginObject and a second element fails at endArray, both with
                // IllegalStateException, which parse wraps.
                jsonReader.beginArray();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String responseName = jsonReader.nextName();
                    if ("ad_configs".equals(responseName)) {
                        // A later ad_configs key replaces the list from an earlier one; without
                        // the key, entries stays the immutable empty list.
                        List<AdConfigEntry> list = new ArrayList<>();
                        configs = list;
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            list.add(new AdConfigEntry(jsonReader));
                        }
                        jsonReader.endArray();
                    } else {
                        if (responseName.equals("common")) {
                            common = new CommonConfig(jsonReader);
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
                jsonReader.endArray();
            } else if (nextName.equals("actions")) {
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    jsonReader.beginObject();
                    String actionName = null;
                    JSONObject info = null;
                    while (jsonReader.hasNext()) {
                        String fieldName = jsonReader.nextName();
                        if ("name".equals(fieldName)) {
                            actionName = jsonReader.nextString();
                        } else if ("info".equals(fieldName)) {
                            info = util.JsonUtils.readObject(jsonReader);
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                    // Actions without a name are dropped; a missing info leaves null in the
                    // action.
                    if (actionName != null) {
                        actions.add(new ResponseAction(actionName, info));
                    }
                    jsonReader.endObject();
                }
                jsonReader.endArray();
            } else {
                jsonReader.skipValue();
            }
        }
        this.primary = actions;
        this.entries = configs;
        if (common == null) {
            // A missing common section is replaced by one parsed from an empty JSON object, so
            // secondary is never null for kind 0.
            common = new CommonConfig(new JsonReader(new StringReader("{}")));
        }
        this.secondary = common;
    }
}

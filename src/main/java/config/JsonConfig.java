package config;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * The JSON set-up the app reads and writes its own JSON texts with (Gson). A blank or malformed
 * text reads as null.
 */
public final class JsonConfig {
    /**
     * One Gson instance serves every call; Gson instances can be reused across threads.
     */
    private final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }

    public <T> T fromJson(String json, Class<T> type) {
        // The cast selects the Type overload; without it this call would resolve to itself and
        // recurse.
        return fromJson(json, (Type) type);
    }

    public <T> T fromJson(String json, Type type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}

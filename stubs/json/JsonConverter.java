// Stand-in for Gson under the name the code uses (Gson itself is final): fromJson hands on to it.
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonConverter {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}

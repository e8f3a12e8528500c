/*
 * Walks an android.util.JsonReader recursively. parseValue peeks the next token and consumes
 * exactly one complete value, recursing into objects and arrays, so that on return the reader sits
 * just past that value. JsonValueReader is the shape of any function that reads one value from a
 * reader.
 */
package app.remove.adapters;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads one JSON value of any kind: objects as maps (in order), arrays as lists, numbers as Double or Long. */
public final class JsonCodec {
    private JsonCodec() {
    }

    public interface JsonValueReader {
        Object readValue(JsonReader jsonReader) throws IOException;
    }

    public static Object parseValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    // The key is read before its value. A repeated key keeps its last value but
                    // its first position, as LinkedHashMap.put does.
                    map.put(reader.nextName(), parseValue(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(parseValue(reader));
                }
                reader.endArray();
                return list;
            }
            case STRING:
                return reader.nextString();
            case NUMBER: {
                // Numbers are read as text so that integers stay exact. "42" gives Long 42, while
                // "4.2" or "1e3" fail Long.parseLong and become Double 4.2 or 1000.0. An integer
                // beyond Long's range becomes a Double too.
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Reached on a name, an end token or the end of the document, where no value
                // starts.
                throw new IOException("Unexpected JSON token " + reader.peek());
        }
    }
}

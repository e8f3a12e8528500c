// Stands in for Gson's TypeToken under the name jsontypes.TypeReference, with the captured type
// as the field `type`.
package jsontypes;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public abstract class TypeReference<T> extends TypeToken<T> {
    public final Type type = getType();

    protected TypeReference() {
        super();
    }
}

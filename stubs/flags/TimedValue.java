// Stands in for Firebase measurement's event record (name, timestamp, parameters); clone() copies
// the parameters.
package flags;

import java.util.HashMap;
import java.util.Map;

public final class TimedValue {
    public final String name;
    public final long timestamp;
    public final Map<String, Object> params;

    public TimedValue(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params == null ? new HashMap<>() : params;
    }

    @Override
    public TimedValue clone() {
        return new TimedValue(name, timestamp, new HashMap<>(params));
    }
}

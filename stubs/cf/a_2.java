// Stands in for kotlin.properties.ReadOnlyProperty under the name the code uses, whose getValue
// the code calls as a(thisRef, property).
package cf;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class a_2<T, V> implements ReadOnlyProperty<T, V> {
    /** ReadOnlyProperty.getValue. */
    public final V a(T thisRef, KProperty<?> property) {
        return getValue(thisRef, property);
    }
}

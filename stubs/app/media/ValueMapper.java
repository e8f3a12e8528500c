// Stands in for Guava's Function as the Google Mobile Ads SDK uses it; java.util.function.Function
// does the work.
package app.media;

import java.util.function.Function;

public interface ValueMapper extends Function<Object, Object> {
}

// Stands in for Glide's Encoder (g = encode): writes the data to the file, false on failure.
package z3;

import java.io.File;

public interface d_2 {
    boolean g(Object data, File file, h options);
}

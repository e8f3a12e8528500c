// Stands in for the IOException that Lottie's JsonReader calls throw; m3.c_2 wraps the real one.
package m3;

import java.io.IOException;

public class b_2 extends IOException {
    public b_2(IOException cause) {
        super(cause.getMessage(), cause);
    }
}

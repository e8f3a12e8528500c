// Stands in for Glide's ByteBufferUtil (d = toFile); hands on to the real one.
package v4;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class a_2 {
    private a_2() {
    }

    public static void d(ByteBuffer buffer, File file) throws IOException {
        ByteBufferUtil.toFile(buffer, file);
    }
}

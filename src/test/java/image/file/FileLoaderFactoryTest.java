/*
 * Checks that FileFetcher returns the File it was built with, reports File as its resource class
 * and a size of 1, and that FileLoaderFactory accepts that file and decodes it to a resource
 * returning the same File.
 */
package image.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.Options;

import java.io.File;

import org.junit.Test;

public class FileLoaderFactoryTest {
    private final File file = new File("photo.jpg");

    @Test
    public void fileResourceHandsBackItsFileAndSize() {
        FileFetcher resource = new FileFetcher(file);
        assertSame(file, resource.get());
        assertEquals(File.class, resource.getResourceClass());
        assertEquals(1, resource.getSize());
    }

    @Test
    public void decoderHandlesAndDecodesAFile() {
        FileLoaderFactory decoder = new FileLoaderFactory();
        Options options = new Options();
        assertTrue(decoder.handles(file, options));
        // The 100 by 100 size does not change which file comes back.
        assertSame(file, decoder.decode(file, 100, 100, options).get());
    }
}

package image.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class FileLoaderFactoryTest {
    private final File file = new File("photo.jpg");

    @Test
    public void fileResourceHandsBackItsFileAndSize() {
        FileFetcher resource = new FileFetcher(file);
        assertSame(file, resource.get());
        assertEquals(File.class, resource.c());
        assertEquals(1, resource.a());
    }

    @Test
    public void decoderHandlesAndDecodesAFile() {
        FileLoaderFactory decoder = new FileLoaderFactory();
        z3.h options = new z3.h();
        assertTrue(decoder.a(file, options));
        assertSame(file, decoder.b(file, 100, 100, options).get());
    }
}

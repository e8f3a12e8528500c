/*
 * Exercises AdHelpers' helpers one at a time: escaping bytes, looking up a byte rate by code,
 * logging signals, reporting an error, writing a ByteBuffer to a file, and creating a cache that
 * needs Play services. Robolectric supplies the application and its package manager. The
 * TemporaryFolder rule gives each test a fresh directory that JUnit deletes afterwards.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import bytes.ByteArray;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void escapeBytesEscapesQuotesControlsAndNonAscii() {
        // The expected string shows the rules. Quote, apostrophe and backslash get a backslash,
        // and bytes 7 to 13 become letter escapes. Other control and non-ASCII bytes become three
        // octal digits: 0 as \000, 127 as \177, and -1, read as 255, as \377. Printable ASCII such
        // as ~ stays as it is.
        byte[] bytes = {'a', '"', '\'', '\\', 7, 8, 9, 10, 11, 12, 13, 0, 127, -1, '~'};
        assertEquals("a\\\"\\'\\\\\\a\\b\\t\\n\\v\\f\\r\\000\\177\\377~",
                AdHelpers.escapeBytes(new ByteArray(bytes)));
    }

    @Test
    public void maxByteRateForGivesTheTableValues() {
        // Codes 6 and 18 share one rate. Code 4 has no entry and must throw
        // IllegalArgumentException rather than return a default.
        assertEquals(80000, AdHelpers.maxByteRateFor(5));
        assertEquals(768000, AdHelpers.maxByteRateFor(6));
        assertEquals(768000, AdHelpers.maxByteRateFor(18));
        assertEquals(2250000, AdHelpers.maxByteRateFor(8));
        assertEquals(3062500, AdHelpers.maxByteRateFor(14));
        assertEquals(336000, AdHelpers.maxByteRateFor(17));
        try {
            AdHelpers.maxByteRateFor(4);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void logSignalsReturnsTheSignalsAndHandleReportsError11() throws Exception {
        // logSignals must hand back the very object it was given.
        JSONObject signals = new JSONObject().put("sdk", 1);
        assertSame(signals, AdHelpers.INSTANCE.logSignals(signals));

        List<ErrorFactory.AdError> errors = new ArrayList<>();
        // The method reference makes errors.add the listener. handle must call it exactly once,
        // with code 11 and a null message.
        AdHelpers.INSTANCE.handle((ErrorListener) errors::add);
        assertEquals(1, errors.size());
        assertEquals(11, errors.get(0).code);
        assertNull(errors.get(0).message);
    }

    @Test
    public void encoderWritesTheBufferAndReportsFailure() throws Exception {
        File file = folder.newFile("buffer.bin");
        // On success encode returns true, and the file holds exactly the buffer's three bytes.
        assertTrue(AdHelpers.INSTANCE.encode(ByteBuffer.wrap(new byte[] {1, 2, 3}), file, new com.bumptech.glide.load.Options()));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));

        // The parent directories do not exist and are not created, so the write fails and encode
        // returns false instead of throwing.
        File missing = new File(folder.getRoot(), "no/such/dir/buffer.bin");
        assertFalse(AdHelpers.INSTANCE.encode(ByteBuffer.wrap(new byte[] {1}), missing, new com.bumptech.glide.load.Options()));
    }

    @Test
    public void createCacheFailsWithoutPlayServices() throws Exception {
        // The Play services version tag that the library's manifest adds to a built app.
        Application app = RuntimeEnvironment.getApplication();
        // This is the shadow package manager's own ApplicationInfo, so metadata put here is what
        // the app reads back.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putInt("com.google.android.gms.version", GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);

        // Under Robolectric there are no Play services to connect to, so the Future fails. The
        // five-second bound keeps the test from hanging if it never completes.
        Future result = AdHelpers.createCache(app, new AdRequest());
        try {
            result.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException expected) {
            // The failure arrives wrapped in ExecutionException, with the connection error as its
            // cause.
            assertEquals("Connection failed.", expected.getCause().getMessage());
        }
    }
}

/*
 * Checks CoreUtils in three areas. isProbablyUtf8 is tried on okio buffers, and setOf and
 * newHashSet on duplicates and order. getIntProperty reads JVM system properties with a default
 * and a range.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.ArrayList;

import okio.Buffer;

import org.junit.Test;

public class CoreUtilsTest {

    @Test
    public void isProbablyUtf8TellsTextFromBinary() {
        // An empty buffer counts as text.
        assertTrue(CoreUtils.isProbablyUtf8(new Buffer()));
        assertTrue(CoreUtils.isProbablyUtf8(new Buffer().writeUtf8("{\"name\": \"café\"}\r\n\t")));
        assertFalse(CoreUtils.isProbablyUtf8(new Buffer().write(new byte[]{0x1f, (byte) 0x8b, 0x08, 0x00})));
        // A code point cut off at the end of the input is not text.
        assertFalse(CoreUtils.isProbablyUtf8(new Buffer().write(new byte[]{'a', (byte) 0xe2, (byte) 0x82})));
    }

    @Test
    public void setOfKeepsFirstSeenOrderWithoutDuplicates() {
        // Duplicates are dropped while first-seen order is kept: b, a, c.
        assertEquals(Arrays.asList("b", "a", "c"), new ArrayList<>(CoreUtils.setOf("b", "a", "b", "c")));
        assertEquals(1, CoreUtils.setOf("x").size());
        assertTrue(CoreUtils.setOf().isEmpty());
        // newHashSet drops the repeated 2 as well, leaving two elements.
        assertEquals(2, CoreUtils.newHashSet(1, 2, 2).size());
    }

    @Test
    public void systemPropertiesReadWithDefaultsAndRanges() {
        System.setProperty("coreutils.test.int", "7");
        try {
            assertEquals(7, CoreUtils.getIntProperty("coreutils.test.int", 3, 1, 10));
            // The six-argument form falls back on 3 when the property is absent.
            assertEquals(3, CoreUtils.getIntProperty("coreutils.test.absent", 3, 0, 0, 12, null));
            System.setProperty("coreutils.test.int", "70");
            try {
                // 70 lies outside 1..10. It raises IllegalStateException rather than being clamped
                // or replaced by the default.
                CoreUtils.getIntProperty("coreutils.test.int", 3, 1, 10);
                throw new AssertionError("out of range");
            } catch (IllegalStateException expected) {
            }
        } finally {
            // Clearing in finally keeps the property from leaking into later tests in the same
            // JVM.
            System.clearProperty("coreutils.test.int");
        }
    }
}

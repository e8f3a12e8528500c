/*
 * Checks Settings2.merge: values set in the update overwrite or join those already present, and
 * presentFlags keeps one bit per id. getWindowSize reads id 7 and gives 65535 on a fresh instance.
 * Id 12, though set in the update, gets no bit.
 */
package app.stream;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Settings2Test {

    @Test
    public void mergeCopiesOnlyPresentSettings() {
        Settings2 settings = new Settings2().set(4, 100).set(7, 1000);
        Settings2 update = new Settings2().set(7, 5000).set(1, 4096).set(12, 9);

        settings.merge(update);

        assertEquals(100, settings.values[4]);
        assertEquals(5000, settings.getWindowSize());
        assertEquals(4096, settings.values[1]);
        assertEquals((1 << 1) | (1 << 4) | (1 << 7), settings.presentFlags);
        assertEquals(65535, new Settings2().getWindowSize());
    }
}

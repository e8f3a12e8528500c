/*
 * Keeps ten integer settings with a bit mask that marks which ids are set. set writes one id,
 * merge copies the set entries of another instance, and getWindowSize reads id 7.
 */
package app.stream;

import app.media.ez;

public final class Settings2 {

    public final int[] values = new int[10];
    public int presentFlags;

    public final int getWindowSize() {
        // 128 is bit 7, so set(7, 1000) makes this return 1000; while id 7 is unset, it returns
        // 65535.
        if ((presentFlags & 128) != 0) {
            return values[7];
        }
        return 65535;
    }

    public final void merge(Settings2 other) {
        ez.i(other, "other");
        int i = 0;
        while (i < 10) {
            boolean isSet = ((1 << i) & other.presentFlags) != 0;
            if (isSet) {
                set(i, other.values[i]);
            }
            i++;
        }
    }

    public final Settings2 set(int id, int value) {
        // Ids outside 0 to 9 are ignored silently.
        if (id >= 0 && id < values.length) {
            presentFlags = (1 << id) | presentFlags;
            values[id] = value;
        }
        return this;
    }
}

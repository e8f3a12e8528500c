/*
 * Holds one optional onClose function and gives the holder value semantics: equals compares only
 * onClose, through ez.c, hashCode is the hash of onClose or 0 when it is null, and toString prints
 * it inside Callbacks(onClose=...).
 */
package app.di;

import app.media.ez;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class Callbacks<T> {
    public Function1<T, Unit> onClose = null;

    public Callbacks() {
    }

    /**
     * Bit 1 of the mask stands for the default argument: no onClose.
     */
    public Callbacks(Function1 onClose, int mask) {
        // Only the lowest mask bit is tested. For example, mask 1 or 3 leaves onClose null, while
        // mask 0 or 2 keeps the given function.
        this.onClose = (mask & 1) != 0 ? null : onClose;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Callbacks)) {
            return false;
        }
        Callbacks that = (Callbacks) other;
        if (!ez.c(this.onClose, that.onClose)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Function1<T, Unit> onClose = this.onClose;
        int result = (onClose == null ? 0 : onClose.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Callbacks(onClose=");
        sb.append(this.onClose);
        sb.append(')');
        return sb.toString();
    }
}

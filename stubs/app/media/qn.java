// Stands in for a protobuf-lite message with one field (a); G sets it.
package app.media;

import java.util.Objects;

public final class qn {
    public io_2 a;

    public static void G(qn message, io_2 value) {
        message.a = Objects.requireNonNull(value);
    }
}

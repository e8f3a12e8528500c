package app.media;

import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Stand-in under the name the code uses for RxJava's Exceptions helper.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}

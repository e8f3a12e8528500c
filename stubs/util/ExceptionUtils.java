package util;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * Stand-in under the name the code uses for RxJava's ExceptionHelper.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static RuntimeException wrap(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}

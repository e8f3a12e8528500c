// Stands in for Timber's static front under the name the Kotlin code uses (Logger.tag, Logger.d).
package logging;

import timber.log.Timber;

public final class Logger {
    private Logger() {
    }

    public static Timber.Tree tag(String tag) {
        return Timber.tag(tag);
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }
}

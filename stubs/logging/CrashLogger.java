// Stands in for Timber under the name the code uses: Logger is Timber's front (setTag/tag = tag, log = d,
// logError/e = e), reached as logger, instance, LOGGER or root; sinks are the planted trees as one (log = Tree.log).
package logging;

import timber.log.Timber;

public final class CrashLogger {
    public static final Logger logger = new Logger();
    public static final Logger instance = logger;
    public static final Logger LOGGER = logger;
    public static final Logger root = logger;
    public static final LogSink[] sinks = {new LogSink()};

    private CrashLogger() {
    }

    public static final class Logger {
        public void setTag(String tag) {
            Timber.tag(tag);
        }

        public void tag(String tag) {
            Timber.tag(tag);
        }

        public void log(String message) {
            Timber.d(message);
        }

        public void logError(Throwable t, String message) {
            Timber.e(t, message);
        }

        public void e(Throwable t, String message) {
            Timber.e(t, message);
        }
    }

    public static final class LogSink {
        public void log(int priority, Throwable t) {
            Timber.log(priority, t);
        }
    }
}

package work;

/**
 * Stand-in under the name and calls the code uses for WorkManager's Logger.
 */
public final class Logger {
    private Logger() {
    }

    public static String createTag(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }

    public static androidx.work.Logger get() {
        return androidx.work.Logger.get();
    }
}

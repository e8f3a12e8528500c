// Stands in for Firebase Crashlytics' FirebaseCrashlytics: there is no Crashlytics service here, so
// it keeps the log lines and the recorded exceptions in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> log = new ArrayList<>();
    private final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        log.add(message);
    }

    /**
     * A null throwable is kept here; Crashlytics ignores it.
     */
    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    /** The lines logged so far, in order. */
    public synchronized List<String> getLog() {
        return new ArrayList<>(log);
    }

    /** The exceptions recorded so far, in order. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }
}

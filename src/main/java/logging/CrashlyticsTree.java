package logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * The release builds' Timber tree: messages of priority INFO and above go to the Crashlytics log
 * (with their tag), and their exceptions are recorded as non-fatal.
 */
public final class CrashlyticsTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // VERBOSE and DEBUG are dropped, so Timber.d calls never reach Crashlytics.
        if (priority < Log.INFO) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Without a tag the message goes alone, with no "null: " prefix.
        crashlytics.log(tag == null ? message : tag + ": " + message);
        if (t != null) {
            // The exception is recorded even at INFO or WARN.
            crashlytics.recordException(t);
        }
    }
}

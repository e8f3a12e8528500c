// Stands in for the app's Timber tree that reports to Firebase Crashlytics, which is not here:
// messages of priority INFO and above, and their exceptions, go to Android's log instead.
package logging;

import android.util.Log;

import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority < Log.INFO) {
            return;
        }
        Log.println(priority, tag == null ? "CrashlyticsTree" : tag, t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }
}

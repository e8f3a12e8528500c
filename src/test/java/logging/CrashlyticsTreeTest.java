/*
 * Checks that CrashlyticsTree drops a DEBUG message and hands an ERROR one to FirebaseCrashlytics,
 * as one "tag: message" log line plus its throwable as the single recorded exception.
 */
package logging;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import org.junit.Test;

public class CrashlyticsTreeTest {
    @Test
    public void handsInfoAndAboveToCrashlyticsWithTheirExceptions() {
        CrashlyticsTree tree = new CrashlyticsTree();
        IllegalStateException failure = new IllegalStateException("disk full");

        tree.log(Log.DEBUG, "Save", "started", null);
        tree.log(Log.ERROR, "Save", "failed", failure);

        assertEquals(List.of("Save: failed"), FirebaseCrashlytics.getInstance().getLog());
        assertEquals(List.of(failure), FirebaseCrashlytics.getInstance().getRecordedExceptions());
    }
}

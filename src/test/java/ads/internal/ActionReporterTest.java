/*
 * Checks that ActionReporter, when run, sends one ping through SignalReporter whose URI carries
 * the action name, the given pairs and the reporter's base parameters, and that a supplied
 * ParamBundle takes the written values instead of the shared base map. Each test parses the last
 * ping back as a Uri to read its host and query.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.net.Uri;
import android.util.Pair;

import app.media.ParamBundle;
import app.media.SignalReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionReporterTest {
    @Test
    public void pingsTheActionWithTheBaseParametersAndPairs() {
        SignalReporter reporter = new SignalReporter();
        reporter.baseParams.put("v", "1");
        new ActionReporter(reporter, null, "sgs", new Pair[] {new Pair("rid", "r1")}).run();

        // Parsing the recorded ping lets each query parameter be read by name, whatever its place
        // in the string.
        Uri ping = Uri.parse(reporter.lastPing);
        assertEquals("csi.gstatic.com", ping.getHost());
        assertEquals("sgs", ping.getQueryParameter("action"));
        assertEquals("r1", ping.getQueryParameter("rid"));
        assertEquals("1", ping.getQueryParameter("v"));
        // The action reached the ping, yet baseParams still has no action key, so this ping's
        // action is not written into the base map.
        assertFalse(reporter.baseParams.containsKey("action"));
    }

    @Test
    public void writesIntoTheGivenBundle() {
        SignalReporter reporter = new SignalReporter();
        ParamBundle bundle = new ParamBundle(reporter);
        bundle.params.put("rid", "r2");
        // The pair named action wins over the "sgf" argument, as the bundle check shows, and the
        // bundle's own rid still reaches the ping.
        new ActionReporter(reporter, bundle, "sgf", new Pair[] {new Pair("action", "override")}).run();

        assertEquals("override", bundle.params.get("action"));
        assertEquals("r2", Uri.parse(reporter.lastPing).getQueryParameter("rid"));
    }
}

/*
 * Checks three ways EventHandler is built and used. Built from a JSON object, its payload takes
 * the description field, or an empty string when that field is absent. Built with kind 1, its d
 * call passes the wrapped session to the callback stored in A. Built with kind 2 around counters,
 * a success and two failures leave both counters at zero.
 */
package gatekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.JsonReader;

import app.media.bl1;
import app.media.e51;
import app.media.ey;
import app.media.gl1;
import app.media.sy;
import app.media.x21;
import app.media.yy;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventHandlerTest {
    @Test
    public void jsonFormKeepsTheDescription() throws Exception {
        // The code and extra fields do not reach payload; only description does.
        EventHandler error = new EventHandler(new JsonReader(new StringReader("{\"code\":3,\"extra\":[1],\"description\":\"No fill\"}")));
        assertEquals("No fill", error.payload);
        assertEquals("", new EventHandler(new JsonReader(new StringReader("{\"code\":3}"))).payload);
    }

    @Test
    public void kind1HandsTheNewSessionToTheEngine() {
        List<Object> sessions = new ArrayList<>();
        sy engine = new sy();
        // A is set to the list's add, so whatever is passed to it lands in sessions.
        engine.A = (app.media.c90) sessions::add;
        yy session = new yy();

        new EventHandler(engine, 1).d(new ey(session));

        assertEquals(1, sessions.size());
        // The very same object arrives, not an equal one.
        assertSame(session, sessions.get(0));
    }

    @Test
    public void resultsAreNotRecordedWhileOfflineSignalingIsOff() {
        e51 counters = new e51();
        EventHandler handler = new EventHandler(new x21(counters), 2);
        gl1 metrics = new gl1();
        metrics.b = new gl1.Response();
        bl1 meta = new bl1();
        meta.e = 200;
        meta.f = 40L;
        // Fields e and f hold nonzero values, so the zeros checked below come from the handler and
        // not from empty input.
        metrics.b.d = meta;

        handler.onSuccess(metrics);
        handler.onFailure(new RuntimeException("Received error HTTP response code: 500"));
        handler.onFailure(new RuntimeException());

        // Neither counter moves, whether for the success, for the failure carrying a 500 message
        // or for the one with no message.
        assertEquals(0, counters.a);
        assertEquals(0L, counters.b);
    }
}

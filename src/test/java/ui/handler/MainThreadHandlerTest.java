/*
 * Checks that MainThreadHandler.createHandler binds the handler to the given looper and marks its
 * messages asynchronous only when asked. It also checks that both kinds still run once the looper
 * is idled.
 */
package ui.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadHandlerTest {

    @Test
    public void createHandlerPostsToTheLooperAsyncWhenAsked() {
        // A one-element array lets the lambdas count runs, since Java lambdas may capture only
        // effectively final locals.
        int[] runs = {0};
        Handler async = MainThreadHandler.createHandler(Looper.getMainLooper(), true);
        Handler plain = MainThreadHandler.createHandler(Looper.getMainLooper(), false);
        Message asyncMessage = Message.obtain(async, () -> runs[0]++);
        Message plainMessage = Message.obtain(plain, () -> runs[0]++);

        async.sendMessage(asyncMessage);
        plain.sendMessage(plainMessage);

        assertSame(Looper.getMainLooper(), async.getLooper());
        assertTrue(asyncMessage.isAsynchronous());
        assertFalse(plainMessage.isAsynchronous());
        // idle() runs the queued messages, and a count of 2 means each callback ran exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs[0]);
    }
}

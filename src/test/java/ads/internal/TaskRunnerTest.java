/*
 * Checks two TaskRunner modes chosen by the trailing int: with 0 it puts the engine held in the
 * slot back at the front of the manager's FutureQueue as a future, and does nothing when the slot
 * is empty; with 1 it loads HTML into a WebView, leaving the text unchanged.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.media.FutureQueue;
import app.media.FutureUtils;
import app.media.SignalEngine;
import app.media.SignalFuture;
import app.media.WebViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    @Test
    public void returnsTheUsedEngineToTheFrontOfTheQueue() throws Exception {
        FutureQueue queue = new FutureQueue();
        queue.items.add(FutureUtils.immediate("waiting"));
        SignalManager manager = new SignalManager(null, queue, null);
        SignalEngine engine = (name, args) -> null;

        // The queue held one waiting future; the engine joins it as a second item, at the head
        // rather than the tail.
        new TaskRunner(manager, new SignalEngine[] {engine}, 0).run();
        assertEquals(2, queue.items.size());
        assertSame(engine, ((SignalFuture) queue.items.peekFirst()).get());

        // No engine was taken: nothing goes back.
        new TaskRunner(manager, new SignalEngine[1], 0).run();
        assertEquals(2, queue.items.size());
    }

    @Test
    public void loadsTheHtmlAsItIsWithPercentAndHash() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        String html = "<p>100% #1</p>";

        // loadDataWithBaseURL takes the data as given, whereas loadData would read % and # as URL
        // syntax; the shadow records the exact string passed.
        new TaskRunner(new WebViewHolder(webView), html, 1).run();

        assertEquals(html, shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }
}

package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.media.FutureQueue;
import app.media.FutureUtils;
import app.media.SignalEngine;
import app.media.SignalFuture;
import app.media.WebViewHolder;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzbwj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    @Test
    public void returnsTheUsedEngineToTheFrontOfTheQueue() throws Exception {
        FutureQueue queue = new FutureQueue();
        queue.items.add(FutureUtils.immediate("waiting"));
        SignalManager manager = new SignalManager(RuntimeEnvironment.getApplication(), queue, null);
        SignalEngine engine = (name, args) -> null;

        new TaskRunner(manager, new SignalEngine[] {engine}, 0).run();
        assertEquals(2, queue.items.size());
        assertSame(engine, ((SignalFuture) queue.items.peekFirst()).get());

        new TaskRunner(manager, new SignalEngine[1], 0).run();
        assertEquals(2, queue.items.size());
    }

    @Test
    public void loadsHtmlIntoTheWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        new TaskRunner(new WebViewHolder(webView), "<p>ad</p>", 1).run();
        ShadowWebView.LoadData loaded = shadowOf(webView).getLastLoadData();
        assertEquals("<p>ad</p>", loaded.data);
        assertEquals("text/html", loaded.mimeType);
        assertEquals("UTF-8", loaded.encoding);
    }

    @Test
    public void opensTheAdOverlay() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        new TaskRunner(new zzbwj(activity), new AdOverlayInfoParcel()).run();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("shouldCallOnOverlayOpened", false));
    }
}

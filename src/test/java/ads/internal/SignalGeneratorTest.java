/*
 * Checks that SignalGenerator.transform builds a JSON argument object from a SignalManager's ad
 * view, its asset views and its touch and click points, calls the SignalEngine with it under the
 * given function name and returns the engine's future. It also puts the engine into the
 * one-element slot array, and adds a click_signal only for the click-signals function name. The
 * engine lambda records the name and arguments it was called with, so the tests read them after
 * the call.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Point;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.media.AdViewHolder;
import app.media.FutureUtils;
import app.media.SignalEngine;
import app.media.SignalFuture;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalGeneratorTest {
    /**
     * The second test compares against a copy of this name built at run time, so a match must hold
     * by value and not by identity.
     */
    private static final String CLICK_SIGNALS = "google.afma.nativeAds.getPublisherCustomRenderedClickSignals";

    private final Context context = RuntimeEnvironment.getApplication();
    private String calledName;
    private JSONObject calledArgs;
    /**
     * Records each call and returns a future of "engine result", which transform must hand back as
     * its own result.
     */
    private final SignalEngine engine = (name, args) -> {
        calledName = name;
        calledArgs = args;
        return FutureUtils.immediate("engine result");
    };

    /**
     * Builds a manager whose ad view holds one TextView registered as asset "1001" through a
     * WeakReference, with touch point (4, 5) and click point (6, 7); only the context argument is
     * non-null.
     */
    private SignalManager manager() {
        FrameLayout adView = new FrameLayout(context);
        TextView headline = new TextView(context);
        headline.setText("Headline");
        adView.addView(headline);
        Map assets = new HashMap();
        assets.put("1001", new WeakReference(headline));
        SignalManager manager = new SignalManager(context, null, null);
        manager.adViewHolder = new AdViewHolder(adView, assets);
        manager.touchPoint = new Point(4, 5);
        manager.clickPoint = new Point(6, 7);
        return manager;
    }

    @Test
    public void buildsTheSignalJsonAndHandsItToTheEngine() throws Exception {
        SignalEngine[] slot = new SignalEngine[1];
        SignalFuture result = new SignalGenerator(manager(), slot, "google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals").transform(engine);

        assertEquals("engine result", result.get());
        // The one-element array works as an out slot: after transform it holds the engine that was
        // used.
        assertSame(engine, slot[0]);
        assertEquals("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals", calledName);
        JSONObject asset = calledArgs.getJSONObject("asset_view_signal").getJSONObject("1001");
        assertEquals("Headline", asset.getString("text"));
        // Asset frames are relative to the ad view, while the ad view's own frame is relative to
        // the window.
        assertEquals("ad_view", asset.getJSONObject("frame").getString("relative_to"));
        assertEquals("window", calledArgs.getJSONObject("ad_view_signal").getJSONObject("frame").getString("relative_to"));
        // The FrameLayout has no parent, so it is not inside a scroll view; the keyguard flag also
        // reads false here.
        assertFalse(calledArgs.getJSONObject("scroll_view_signal").getBoolean("contained_in_scroll_view"));
        assertFalse(calledArgs.getJSONObject("lock_screen_signal").getBoolean("is_keyguard_locked"));
        // The impression-signals name leaves out click_signal.
        assertFalse(calledArgs.has("click_signal"));
    }

    @Test
    public void addsTheClickSignalForTheClickSignalsFunction() throws Exception {
        // A name equal to the function's but built at run time, as one read from a request is.
        String name = new StringBuilder(CLICK_SIGNALS).toString();
        new SignalGenerator(manager(), new SignalEngine[1], name).transform(engine);

        assertTrue(calledArgs.has("click_signal"));
        JSONObject point = calledArgs.getJSONObject("click_signal").getJSONObject("click_point");
        // x comes from clickPoint (6, 7) and start_x from touchPoint (4, 5), so the click signal
        // carries both where the touch started and where the click landed.
        assertEquals(6, point.getInt("x"));
        assertEquals(4, point.getInt("start_x"));
    }
}

/*
 * Turns a SignalEngine into a pending signal call. It saves the engine in slot 0 of the given
 * array, then gathers asset view, ad view, scroll view and lock screen signals for the manager's
 * ad view into one JSON object. Finally it invokes the named function on the engine with that
 * object. TaskRunner kind 0 reads slot 0 of such an array and puts that engine back at the front
 * of the manager's signal queue.
 */
package ads.internal;

import android.content.Context;

import util.SignalJson;

import app.media.AdViewHolder;
import app.media.SignalFuture;
import app.media.AsyncTransform;
import app.media.SignalEngine;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalGenerator implements AsyncTransform {

    public final SignalManager owner;
    public final SignalEngine[] signalArrays;
    public final String signalName;

    public SignalGenerator(SignalManager signalManager, SignalEngine[] signalEngines, String str) {
        this.owner = signalManager;
        this.signalArrays = signalEngines;
        this.signalName = str;
    }

    @Override // app.media.AsyncTransform
    public final SignalFuture transform(Object obj) throws JSONException {
        SignalManager manager = this.owner;
        SignalEngine[] engines = this.signalArrays;
        String name = this.signalName;
        SignalEngine engine = (SignalEngine) obj;
        Objects.requireNonNull(manager);
        // Keep the engine so it can be returned to the queue afterwards.
        engines[0] = engine;
        Context context = manager.context;
        AdViewHolder holder = manager.adViewHolder;
        Map map = holder.assetViews;
        JSONObject assetViewSignal = SignalJson.assetViewSignal(context, map, map, holder.view);
        JSONObject adViewSignal = SignalJson.adViewSignal(manager.context, manager.adViewHolder.view);
        JSONObject scrollViewSignal = SignalJson.scrollViewSignal(manager.adViewHolder.view);
        JSONObject lockScreenSignal = SignalJson.lockScreenSignal(manager.context, manager.adViewHolder.view);
        JSONObject signals = new JSONObject();
        signals.put("asset_view_signal", assetViewSignal);
        signals.put("ad_view_signal", adViewSignal);
        signals.put("scroll_view_signal", scrollViewSignal);
        signals.put("lock_screen_signal", lockScreenSignal);
        // Only this one function name also gets a click signal, built from the manager's stored
        // touch and click points with a null first argument.
        if ("google.afma.nativeAds.getPublisherCustomRenderedClickSignals".equals(name)) {
            signals.put("click_signal", SignalJson.clickSignal(null, manager.context, manager.touchPoint, manager.clickPoint));
        }
        // A JSONException from any put above propagates out of transform as declared.
        return engine.invoke(name, signals);
    }
}

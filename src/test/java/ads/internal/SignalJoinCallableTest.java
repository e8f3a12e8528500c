package ads.internal;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import app.media.FutureUtils;
import app.media.SignalPair;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalJoinCallableTest {
    @Test
    public void joinsBothFuturesIntoAPair() throws Exception {
        SignalPair pair = (SignalPair) new SignalJoinCallable(FutureUtils.immediate("view"), FutureUtils.immediate("click"), 1).call();
        assertEquals("view", pair.first);
        assertEquals("click", pair.second);
    }

    @Test
    public void fetchesClickSignalsForTheClickString() throws Exception {
        SignalJsInterface js = new SignalJsInterface(new WebView(RuntimeEnvironment.getApplication()));
        String signals = (String) new SignalJoinCallable(js, "click-string", 0).call();
        JSONObject json = new JSONObject(signals);
        assertEquals("click-string", json.getString("asset_id"));
        assertEquals(0, json.getJSONObject("click_point").getInt("x"));
    }
}

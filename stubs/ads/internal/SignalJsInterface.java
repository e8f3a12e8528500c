// Stands in for the Google Mobile Ads SDK's TaggingLibraryJsInterface ("gmaSdk" in an ad's WebView):
// view and click signals as JSON about the WebView.
package ads.internal;

import android.graphics.Point;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;

import util.SignalJson;

public class SignalJsInterface {
    private final WebView webView;

    public SignalJsInterface(WebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public String getViewSignals() {
        try {
            return SignalJson.adViewSignal(webView.getContext(), webView).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    @JavascriptInterface
    public String getClickSignals(String clickString) {
        try {
            return SignalJson.clickSignal(clickString, webView.getContext(), new Point(), new Point()).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}

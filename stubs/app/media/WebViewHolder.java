// Stands in for the Google Mobile Ads SDK's holder of an ad's WebView.
package app.media;

import android.webkit.WebView;

public class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}

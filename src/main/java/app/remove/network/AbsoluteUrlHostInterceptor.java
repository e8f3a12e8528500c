package app.remove.network;

import android.content.Context;

import java.io.IOException;

import ixvelio.app.remove.R;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the requests that ApiService addresses by absolute URL (register_token, transaction,
 * ipinfo) to the host that the R.string.absolute_url_host setting names, keeping their path and
 * query. An empty setting leaves every request as it is; requests already addressed to that host
 * (the base endpoint's) are left alone too.
 */
public final class AbsoluteUrlHostInterceptor implements Interceptor {
    public final Context context;

    public AbsoluteUrlHostInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        // HttpUrl.parse returns null for an empty or unparseable setting, so every request then
        // goes through unchanged.
        HttpUrl target = HttpUrl.parse(context.getString(R.string.absolute_url_host));
        // Host and port must both match to skip the rewrite; the same host on another port is
        // still redirected.
        if (target == null || (url.host().equals(target.host()) && url.port() == target.port())) {
            return chain.proceed(chain.request());
        }
        // Only scheme, host and port are replaced; path and query stay as the request built them.
        HttpUrl rewritten = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(chain.request().newBuilder().url(rewritten).build());
    }
}

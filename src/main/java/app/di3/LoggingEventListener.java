/*
 * Traces each stage of an OkHttp call by writing a fixed message per event to CrashLogger.logger.
 * When the request carries a TokenRefreshCallback tag, it also signals when the call starts and
 * when its response body begins. The listener has no fields, so one instance can serve every call
 * of a client. Log lines carry only the event name, with no URL or call identity, so lines from
 * concurrent calls cannot be told apart.
 */
package app.di3;

import app.remove.network.TokenRefreshCallback;
import app.media.ez;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import logging.CrashLogger;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public final class LoggingEventListener extends EventListener {
    public LoggingEventListener() {
    }

    /**
     * Casts to RealCall to read the original request's tag map, so this works only with calls
     * created by OkHttp's own client; any other Call type fails with ClassCastException. Without
     * the tag the lookup gives null, Class.cast passes null through, and onStart is skipped.
     */
    @Override
    public void callStart(Call call) {
        // A callback may be attached to the request as a tag
        TokenRefreshCallback tokenRefreshCallback = (TokenRefreshCallback) TokenRefreshCallback.class.cast(((RealCall) call).getOriginalRequest().getTags$okhttp().get(TokenRefreshCallback.class));
        if (tokenRefreshCallback != null) {
            tokenRefreshCallback.onStart();
        }
        CrashLogger.logger.log("Request callStart");
    }

    /**
     * Pairs with callStart: the same tag is read again, and onStop fires when the first response
     * body bytes arrive, not when the call ends. callFailed and canceled only log, so a tagged
     * call that fails before its body starts gets onStart from this listener but no onStop.
     */
    @Override
    public void responseBodyStart(Call call) {
        ez.i(call, "call");
        TokenRefreshCallback tokenRefreshCallback = (TokenRefreshCallback) TokenRefreshCallback.class.cast(((RealCall) call).getOriginalRequest().getTags$okhttp().get(TokenRefreshCallback.class));
        if (tokenRefreshCallback != null) {
            tokenRefreshCallback.onStop();
        }
        CrashLogger.logger.log("Request responseBodyStart");
    }

    /**
     * Fires when a request demands an answer from the cache alone and the cache cannot give one;
     * OkHttp then returns a 504 response instead of going to the network.
     */
    @Override
    public void satisfactionFailure(Call call, Response response) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request satisfactionFailure");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request secureConnectEnd");
    }

    /**
     * The secure-connect pair fires only for TLS connections, between connectStart and connectEnd.
     */
    @Override
    public void secureConnectStart(Call call) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request secureConnectStart");
    }

    /**
     * The cache hit, conditional hit and miss events occur only when the client was built with an
     * OkHttp Cache; without one, none of them is logged.
     */
    @Override
    public void cacheConditionalHit(Call call, Response response) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request cacheConditionalHit");
    }

    @Override
    public void cacheHit(Call call, Response response) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request cacheHit");
    }

    @Override
    public void cacheMiss(Call call) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request cacheMiss");
    }

    @Override
    public void callEnd(Call call) {
        CrashLogger.logger.log("Request callEnd");
    }

    @Override
    public void callFailed(Call call, IOException iOException) {
        CrashLogger.logger.log("Request callFailed");
    }

    @Override
    public void canceled(Call call) {
        CrashLogger.logger.log("Request canceled");
    }

    /**
     * Unlike the other overrides, this one calls the base EventListener method, whose default body
     * is empty, before logging.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, okhttp3.Protocol route) {
        ez.i(call, "call");
        ez.i(inetSocketAddress, "inetSocketAddress");
        ez.i(proxy, "proxy");
        super.connectEnd(call, inetSocketAddress, proxy, route);
        CrashLogger.logger.log("Request connectEnd");
    }

    /**
     * Only this override passes its exception to logError, so each failed connection attempt is
     * recorded with its cause. OkHttp may report this once for each route it tries before the call
     * as a whole fails.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, okhttp3.Protocol route, IOException iOException) {
        ez.i(inetSocketAddress, "inetSocketAddress");
        ez.i(proxy, "proxy");
        CrashLogger.logger.logError(iOException, "Request connectFailed");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        ez.i(call, "call");
        ez.i(inetSocketAddress, "inetSocketAddress");
        CrashLogger.logger.log("Request connectStart");
    }

    /**
     * A pooled connection can be reused, so this may be logged with no DNS or connect events
     * before it.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request connectionReleased");
    }

    @Override
    public void dnsEnd(Call call, String str, List<InetAddress> list) {
        ez.i(call, "call");
        ez.i(str, "domainName");
        CrashLogger.logger.log("Request dnsEnd");
    }

    @Override
    public void dnsStart(Call call, String str) {
        ez.i(call, "call");
        ez.i(str, "domainName");
        CrashLogger.logger.log("Request dnsStart");
    }

    @Override
    public void proxySelectEnd(Call call, HttpUrl httpUrl, List<Proxy> list) {
        ez.i(call, "call");
        ez.i(httpUrl, "url");
        CrashLogger.logger.log("Request proxySelectEnd");
    }

    @Override
    public void proxySelectStart(Call call, HttpUrl httpUrl) {
        ez.i(call, "call");
        ez.i(httpUrl, "url");
        CrashLogger.logger.log("Request proxySelectStart");
    }

    /**
     * The byte count is not logged. The request body pair fires only for requests that carry a
     * body.
     */
    @Override
    public void requestBodyEnd(Call call, long j) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request requestBodyEnd");
    }

    @Override
    public void requestBodyStart(Call call) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request requestBodyStart");
    }

    @Override
    public void requestFailed(Call call, IOException iOException) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request requestFailed");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request requestHeadersEnd");
    }

    @Override
    public void requestHeadersStart(Call call) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(Call call, long j) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request responseBodyEnd");
    }

    @Override
    public void responseFailed(Call call, IOException iOException) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request responseFailed");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request cacheHit");
    }

    @Override
    public void responseHeadersStart(Call call) {
        ez.i(call, "call");
        CrashLogger.logger.log("Request responseHeadersStart");
    }
}

/*
 * Callbacks for stream events, each given a stream id: incoming data, request headers, response
 * headers and resets. DEFAULT is a CommonHelpers instance that accepts all headers, skips data and
 * ignores resets.
 */
package app.stream;

import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;

public interface StreamEventListener {
    boolean onData(int streamId, okio.BufferedSource source, int byteCount, boolean inFinished) throws java.io.IOException;
    boolean onRequestHeaders(int streamId, List<Header> requestHeaders);
    boolean onResponseHeaders(int streamId, List<Header> responseHeaders, boolean inFinished);
    void onRstStream(int streamId, ErrorCode errorCode);

    StreamEventListener DEFAULT = new CommonHelpers();
}

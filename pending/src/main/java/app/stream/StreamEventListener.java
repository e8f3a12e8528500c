package app.stream;

import java.util.List;

/**
 * Callbacks for frames of a multiplexed connection, keyed by stream id.
 */
public interface StreamEventListener {
    boolean onData(int streamId, hg.h source, int byteCount, boolean inFinished);
    boolean onRequestHeaders(int streamId, List<Header> requestHeaders);
    boolean onResponseHeaders(int streamId, List<Header> responseHeaders, boolean inFinished);
    void onRstStream(int streamId, ErrorCode errorCode);

    /**
     * Default listener that ignores headers and discards data.
     */
    StreamEventListener DEFAULT = new CommonHelpers();
}

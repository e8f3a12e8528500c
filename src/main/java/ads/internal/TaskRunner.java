/*
 * Does one of three jobs chosen by kind: 0 puts a saved SignalEngine back into the manager's
 * signal queue, 1 loads an HTML string into a WebView, and any other kind opens an ad overlay. The
 * two-argument constructor sets kind 2 and stores the overlay parcel in first and the request in
 * second, the reverse of its parameter order.
 */
package ads.internal;

import app.media.FutureUtils;
import app.media.WebViewHolder;
import app.media.SignalFuture;
import app.media.FutureQueue;
import app.media.SignalEngine;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzbwj;

import java.util.Objects;

import core.AppContainer;
import overlay.BooleanUtils;

public final class TaskRunner implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public TaskRunner(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public TaskRunner(zzbwj overlayRequest, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.kind = 2;
        this.second = overlayRequest;
        this.first = adOverlayInfoParcel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                SignalManager manager = (SignalManager) this.first;
                SignalEngine[] engines = (SignalEngine[]) this.second;
                Objects.requireNonNull(manager);
                SignalEngine engine = engines[0];
                // Slot 0 stays null when no engine was stored, and then nothing is queued.
                if (engine != null) {
                    // Return the used engine to the front of the queue.
                    FutureQueue queue = manager.signalQueue;
                    // The engine is wrapped in an already completed future and pushed under the
                    // queue's lock, so the next taker gets it first.
                    SignalFuture future = FutureUtils.immediate(engine);
                    synchronized (queue) {
                        queue.items.addFirst(future);
                    }
                }
                return;
            }
            case 1: {
                WebViewHolder holder = (WebViewHolder) this.first;
                String html = (String) this.second;
                // loadDataWithBaseURL takes the string as raw HTML, so '#' and '%' are not read as
                // URL encoding.
                holder.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                return;
            }
            default: {
                BooleanUtils booleanUtils = AppContainer.instance.booleanUtils;
                BooleanUtils.openOverlay(((zzbwj) this.second).a, (AdOverlayInfoParcel) this.first, true);
                return;
            }
        }
    }
}

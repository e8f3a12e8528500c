/*
 * A Factory whose result depends on kind: 0 builds a SignalCache around the reporter from the
 * source provider, 1 wraps the source's context in a new ContextHolder, and any other value
 * returns the source ConfigHolder's config.
 */
package ads.internal;

import android.content.Context;

import app.media.Factory;
import app.media.SignalReporter;
import app.media.Provider;
import app.media.ContextProvider;
import app.media.ConfigHolder;
import app.media.ContextHolder;

public final class ServiceProvider implements Factory {

    public final int kind;

    public final Object source;

    public ServiceProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // app.media.Factory
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SignalCache((SignalReporter) ((Provider) this.source).get());
            case 1:
                Context context = ((ContextProvider) ((Provider) this.source)).getContext();
                return new ContextHolder(context);
            default:
                return ((ConfigHolder) this.source).config;
        }
    }
}

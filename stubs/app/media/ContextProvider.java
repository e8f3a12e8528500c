// Stands in for the Google Mobile Ads SDK's Dagger module that provides the application context.
package app.media;

import android.content.Context;

public class ContextProvider implements Provider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}

/*
 * Fetcher that only carries the Context it was constructed with.
 */
package image.load;

import android.content.Context;

import fetch.Fetcher;

public class ContextHolder implements Fetcher {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

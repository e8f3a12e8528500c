/*
 * Holds a view with its content host, event hub and ad slot; createSelection wraps any given set
 * in a new SelectionSet.
 */
package app.media;

import android.view.View;

import java.util.Set;

public class ViewBundle {
    public final View view;
    public final EventHub eventHub;
    public final ContentHost host;
    public final AdSlot slot;

    public ViewBundle(View view, ContentHost host, EventHub eventHub, AdSlot slot) {
        this.view = view;
        this.host = host;
        this.eventHub = eventHub;
        this.slot = slot;
    }

    public SelectionSet createSelection(Set set) { return new SelectionSet(set); }
}

// Stands in for ExoPlayer's ListenerSet.Event (accept = invoke), so an event can be sent through a
// real ListenerSet.
package app.media;

import com.google.android.exoplayer2.util.ListenerSet;

public interface Consumer extends ListenerSet.Event<Object> {
    void accept(Object listener);

    @Override
    default void invoke(Object listener) {
        accept(listener);
    }
}

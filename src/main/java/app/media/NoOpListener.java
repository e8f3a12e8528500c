/*
 * Ad event listener that ignores metadata and timeline change callbacks.
 */
package app.media;

public final class NoOpListener implements AdEventListener {
    @Override
    public final void onMetadata(AdMetadata metadata) {
    }

    @Override
    public final void onTimelineChanged(AdTimeline timeline) {
    }
}

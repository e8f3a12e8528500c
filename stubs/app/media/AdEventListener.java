// Stands in for an unidentified ad library's listener of metadata and timeline changes.
package app.media;

public interface AdEventListener {
    void onMetadata(AdMetadata metadata);

    void onTimelineChanged(AdTimeline timeline);
}

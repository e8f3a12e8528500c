// Stands in for ExoPlayer's AnalyticsListener.EventTime (final there), holding the real one.
package app.media;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class PlaybackEvent {
    public final AnalyticsListener.EventTime eventTime;

    public PlaybackEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}

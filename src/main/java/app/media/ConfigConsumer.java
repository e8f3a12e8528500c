/*
 * Passes the playback event, format info and reuse evaluation fixed at construction to each
 * PlaybackListener it accepts, through onFormatChanged.
 */
package app.media;

public final class ConfigConsumer implements Consumer {
    public final PlaybackEvent config;
    public final MediaFormatInfo listener;
    public final ReuseEvaluation tracker;

    public ConfigConsumer(PlaybackEvent playbackEvent, MediaFormatInfo formatInfo, ReuseEvaluation reuseEvaluation) {
        this.config = playbackEvent;
        this.listener = formatInfo;
        this.tracker = reuseEvaluation;
    }

    /**
     * A non-PlaybackListener argument throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        PlaybackEvent setup = this.config;
        MediaFormatInfo callback = this.listener;
        ReuseEvaluation dispatcher = this.tracker;
        ((PlaybackListener) obj).onFormatChanged(setup, callback, dispatcher);
    }
}

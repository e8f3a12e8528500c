// Stands in for ExoPlayer's AnalyticsListener input-format-changed callback
// (onAudioInputFormatChanged / onVideoInputFormatChanged).
package app.media;

public interface PlaybackListener {
    void onFormatChanged(PlaybackEvent event, MediaFormatInfo format, ReuseEvaluation evaluation);
}

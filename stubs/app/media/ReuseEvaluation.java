// Stands in for ExoPlayer's DecoderReuseEvaluation (final there), holding the real one.
package app.media;

import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class ReuseEvaluation {
    public final DecoderReuseEvaluation evaluation;

    public ReuseEvaluation(DecoderReuseEvaluation evaluation) {
        this.evaluation = evaluation;
    }
}

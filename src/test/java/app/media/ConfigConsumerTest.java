package app.media;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigConsumerTest {

    @Test
    public void handsItsValuesToTheListener() {
        Format format = new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build();
        PlaybackEvent event = new PlaybackEvent(new AnalyticsListener.EventTime(
                1000, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0));
        MediaFormatInfo info = new MediaFormatInfo(format);
        ReuseEvaluation evaluation = new ReuseEvaluation(new DecoderReuseEvaluation("c2.aac", format, format,
                DecoderReuseEvaluation.REUSE_RESULT_YES_WITHOUT_RECONFIGURATION, 0));
        Object[] got = new Object[3];
        PlaybackListener listener = (e, f, r) -> {
            got[0] = e;
            got[1] = f;
            got[2] = r;
        };

        new ConfigConsumer(event, info, evaluation).accept(listener);

        assertSame(event, got[0]);
        assertSame(info, got[1]);
        assertSame(evaluation, got[2]);
    }

    @Test
    public void noOpConsumerRefusesAnythingButAPayload() {
        NoOpConsumer.INSTANCE.accept(new Payload());
        assertThrows(ClassCastException.class, () -> NoOpConsumer.INSTANCE.accept("not a payload"));
    }
}

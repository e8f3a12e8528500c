// Stands in for ExoPlayer's AudioProcessor.UnhandledAudioFormatException (final there);
// AudioProcessorBase rethrows it as the real one.
package app.media;

public final class UnhandledFormatException extends Exception {
    public UnhandledFormatException(PcmFormat format) {
        // Names only the encoding; ExoPlayer's message prints the whole format.
        super("Unhandled input format: encoding " + format.encoding);
    }
}

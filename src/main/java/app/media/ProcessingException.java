/*
 * Checked exception, built from a message or a cause, that also keeps a MediaFormatInfo in a final
 * field.
 */
package app.media;

public final class ProcessingException extends Exception {
    public final MediaFormatInfo format;

    public ProcessingException(String message, MediaFormatInfo formatInfo) {
        super(message);
        this.format = formatInfo;
    }

    public ProcessingException(Throwable cause, MediaFormatInfo formatInfo) {
        super(cause);
        this.format = formatInfo;
    }
}

package app.media;

public final class ProcessingException extends Exception {
    public final MediaFormatInfo errorCode;

    /**
     * The second argument is kept as the attached format info, even though the field is named
     * errorCode.
     */
    public ProcessingException(String message, MediaFormatInfo formatInfo) {
        super(message);
        this.errorCode = formatInfo;
    }

    public ProcessingException(Throwable cause, MediaFormatInfo formatInfo) {
        super(cause);
        this.errorCode = formatInfo;
    }
}

package errors;

/**
 * The throwable logged with a message when a drawing step is reached too early (it carries only the
 * stack trace of the call site).
 */
public final class ErrorInfo extends Throwable {
    public ErrorInfo() {
        // Only the stack trace counts, so create it at the call site, not ahead of time.
        super();
    }
}

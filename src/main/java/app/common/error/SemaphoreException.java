/*
 * A final Throwable subclass that carries only a message string.
 */
package app.common.error;

public final class SemaphoreException extends Throwable {
    public SemaphoreException(String message) {
        super(message);
    }
}

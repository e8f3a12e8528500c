package tasks;

/** Hears that the device token could not be made. */
public interface TokenErrorListener {
    /**
     * error is the exception that stopped the token from being made.
     */
    void onTokenError(Exception error);
}

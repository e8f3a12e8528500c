package app.remove.network;

/**
 * Passed as a request tag on enhance calls.
 */
public interface TokenRefreshCallback {
    public void onStart();
    public void onStop();
}

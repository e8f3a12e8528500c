package tasks;

/** Hears that the device token could not be made. */
public interface IndexPicker {
    void onTokenError(Exception error);
}

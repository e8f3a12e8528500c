package state;

/**
 * Stand-in for WorkManager's NetworkState, whose flags the controllers read as fields.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(androidx.work.impl.constraints.NetworkState state) {
        this.isConnected = state.isConnected();
        this.isValidated = state.isValidated();
        this.isMetered = state.isMetered();
        this.isNotRoaming = state.isNotRoaming();
    }
}

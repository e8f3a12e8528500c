package disposable;

// Represents a cancellable operation or resource.
public interface Disposable {

    // Cancels or releases the underlying resource.
    void dispose();
}

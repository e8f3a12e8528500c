package ixvelio.app.remove.error;

/**
 * Logged when the billing flow for a plan cannot be launched; the message names the product and the
 * billing error.
 */
public final class PurchaseFailedException extends Exception {
    public PurchaseFailedException(String message) {
        // Only a message is kept, with no cause attached.
        super(message);
    }
}

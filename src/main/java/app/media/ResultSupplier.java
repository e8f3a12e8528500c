/*
 * Pairs a getTask method returning a PendingResult with an integer code.
 */
package app.media;

public interface ResultSupplier {
    PendingResult getTask();

    int getCode();
}

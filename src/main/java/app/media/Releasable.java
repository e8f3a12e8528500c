/*
 * Declares one execute method with no arguments and no result.
 */
package app.media;

public interface Releasable {
    void execute();
}

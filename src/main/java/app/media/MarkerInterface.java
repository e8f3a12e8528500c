/*
 * Declares no members; it serves only as a type to implement.
 */
package app.media;

public interface MarkerInterface {
}

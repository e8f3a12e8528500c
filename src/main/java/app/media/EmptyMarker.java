/*
 * Declares no methods, so implementing it only adds a type.
 */
package app.media;

public interface EmptyMarker {
}

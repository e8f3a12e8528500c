// Stands in for an unidentified ad library's metadata type, passed to AdEventListener.
package app.media;

public class AdMetadata {
}

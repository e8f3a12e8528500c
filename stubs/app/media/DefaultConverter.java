// Stands in for an unidentified R8-merged converter; only its construction is used.
package app.media;

public final class DefaultConverter {
}

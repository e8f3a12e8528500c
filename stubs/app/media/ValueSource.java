// Stands in for a Google Mobile Ads SDK interface that AdHelpers implements without a member
// called here.
package app.media;

public interface ValueSource {
}

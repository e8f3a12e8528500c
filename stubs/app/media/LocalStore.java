// Stands in for the Google Mobile Ads SDK's local store that its Dagger wiring hands to services.
package app.media;

public class LocalStore {
}

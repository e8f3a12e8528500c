// Stands in for the Google Mobile Ads SDK's result store that its Dagger wiring hands to the
// engine.
package app.media;

public class ResultStore {
}

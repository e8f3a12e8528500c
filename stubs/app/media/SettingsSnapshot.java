// Stands in for the Google Mobile Ads SDK's snapshot of its settings, as its Dagger wiring
// provides it.
package app.media;

public class SettingsSnapshot {
}

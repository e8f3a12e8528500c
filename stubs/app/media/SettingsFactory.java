// Stands in for the Google Mobile Ads SDK's Dagger factory of the settings snapshot: each get()
// takes a new snapshot.
package app.media;

public class SettingsFactory implements Factory {
    @Override
    public SettingsSnapshot get() {
        return new SettingsSnapshot();
    }
}

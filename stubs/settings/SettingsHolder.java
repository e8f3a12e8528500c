// Stands in for the Google Mobile Ads SDK's settings holder that AdComponents provides as an
// instance.
package settings;

public class SettingsHolder {
}

// Stands in for the Google Mobile Ads SDK's configuration model that SwitchFactory wraps.
package app.media;

public class ConfigModel {
}

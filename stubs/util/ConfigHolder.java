// Stands in for a Google Mobile Ads SDK interface that AdHelpers implements without a member
// called here (not app.media.ConfigHolder).
package util;

public interface ConfigHolder {
}

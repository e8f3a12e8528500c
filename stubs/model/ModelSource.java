// Stands in for the Google Mobile Ads SDK's model source that SwitchFactory wraps.
package model;

public class ModelSource {
}

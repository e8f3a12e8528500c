// Stands in for the Google Mobile Ads SDK's CSI reporter of signal events (zzdwm).
package app.media;

public class SignalReporter extends BaseReporter {
}

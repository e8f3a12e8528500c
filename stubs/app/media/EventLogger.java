// Stands in for the Google Mobile Ads SDK's event logger that its Dagger wiring hands to engines
// and services.
package app.media;

public class EventLogger {
}

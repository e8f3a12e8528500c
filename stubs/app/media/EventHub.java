// Stands in for the Google Mobile Ads SDK's event hub that a ViewBundle carries.
package app.media;

public class EventHub {
}

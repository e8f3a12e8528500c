// Stands in for the Google Mobile Ads SDK's ad slot that a ViewBundle carries.
package app.media;

public class AdSlot {
}

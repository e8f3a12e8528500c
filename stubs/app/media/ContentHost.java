// Stands in for the Google Mobile Ads SDK's content host that a ViewBundle carries.
package app.media;

public class ContentHost {
}

// Stands in for the Google Mobile Ads SDK's request to its ad cache service.
package app.media;

public class AdRequest {
}

// Stands in for the Google Mobile Ads SDK's JS engine session data.
package app.media;

public class yy {
}

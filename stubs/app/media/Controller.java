// Stands in for the Google Mobile Ads SDK's controller that a Dagger module provides.
package app.media;

public class Controller {
}

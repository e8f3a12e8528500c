// Stands in for a Google Mobile Ads SDK value that a c90 consumer takes.
package app.media;

public class xy {
}

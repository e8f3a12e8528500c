// Stands in for a Google Mobile Ads SDK value that DispatchAdapter only casts.
package app.media;

public class yg2 {
}

// Stands in for the Google Mobile Ads SDK's JS engine, a g90.
package app.media;

public class sy extends g90 {
}

// Stands in for the Google Mobile Ads SDK's request that an l31 task starts with.
package app.media;

public class m40 {
}

// Stands in for a Google Mobile Ads SDK holder whose e goes to an e30.
package app.media;

public class hg2 {
    public Object e;
}

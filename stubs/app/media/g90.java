// Stands in for the Google Mobile Ads SDK's JS engine holder (A = the consumer of new sessions).
package app.media;

public class g90 {
    public Object A;
}

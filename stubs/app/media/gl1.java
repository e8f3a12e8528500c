// Stands in for the Google Mobile Ads SDK's loaded ad response (b.d = its response metadata).
package app.media;

public class gl1 {
    public Response b;

    public static class Response {
        public Object d;
    }
}

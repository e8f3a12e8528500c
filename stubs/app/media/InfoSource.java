// Stands in for a Google Mobile Ads SDK source whose value BranchCallable hands on as an
// InfoResult.
package app.media;

public class InfoSource {
    public final Object value;

    public InfoSource(Object value) {
        this.value = value;
    }
}

// Stands in for androidx.viewbinding.ViewBindings under the name the code uses (findChildViewById).
package app.media;

public final class ViewLookup extends ViewBindings {
    private ViewLookup() {
    }
}

// Stands in for the Google Mobile Ads SDK's selection of listeners that ViewBundle builds from a
// set.
package app.media;

import java.util.Set;

public final class SelectionSet {
    public final Set items;

    public SelectionSet(Set items) {
        this.items = items;
    }
}

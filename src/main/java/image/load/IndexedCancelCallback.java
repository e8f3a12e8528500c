/*
 * Dialog task that ignores its event and asks the owning ShareDialog to cancel the entry at its
 * stored index.
 */
package image.load;

public final class IndexedCancelCallback implements ShareDialog.Task {
    public final ShareDialog owner;
    public final int index;

    public IndexedCancelCallback(ShareDialog owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run(DialogEvent event) {
        owner.cancelIndex(index);
    }
}

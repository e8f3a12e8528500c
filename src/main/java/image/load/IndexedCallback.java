/*
 * Dialog task that ignores its event and asks the owning ShareDialog to select the stored index.
 */
package image.load;

public final class IndexedCallback implements ShareDialog.Task {
    public final ShareDialog owner;
    public final int index;

    public @Override
    final void run(DialogEvent event) {
        this.owner.selectIndex(index);
    }

    public IndexedCallback(ShareDialog owner, int index) {
        this.owner = owner;
        this.index = index;
    }

}

// An unidentified obfuscated (R8-merged) class whose int picks its variant; only constructed, as
// PointJsonAdapter.INT_ADAPTER.
package app.media;

public final class SwitchAdapter {
    public final int id;

    public SwitchAdapter(int id) {
        this.id = id;
    }
}

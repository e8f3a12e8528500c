/*
 * Dialog task that captures a key, a value and a listener at construction and, when run, passes
 * all three to the owning ShareDialog's applyValue; the event itself is not used.
 */
package image.load;

import values.ValueKey;

public final class ValueCallback implements ShareDialog.Task {
    public final ShareDialog owner;

    public final ValueKey key;

    public final Object value;

    public final callbacks.ValueListener callback;

    public @Override
    final void run(DialogEvent event) {
        this.owner.applyValue(this.key, this.value, this.callback);
    }

    public ValueCallback(ShareDialog owner, ValueKey key, Object value, callbacks.ValueListener callback) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.callback = callback;
    }
}

package ui;

import android.view.View;

import ixvelio.app.remove.customview.RotationFloatingActionButton;

/**
 * The click handler RotationFloatingActionButton installs on itself (kind 0): while the icon is not
 * turning, a click turns it by 45 degrees (state 1 to 2) or back (2 to 1), then hands the click to
 * the listener the screen set.
 */
public final class RotationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RotationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RotationFloatingActionButton button = (RotationFloatingActionButton) this.target;
        // A click during a turn is dropped entirely, so the screen's listener misses it too.
        if (button.rotating) {
            return;
        }
        // Any state other than 1 turns back by -45 degrees and becomes 1.
        if (button.state == 1) {
            button.state = 2;
            button.rotate(45f);
        } else {
            button.state = 1;
            button.rotate(-45f);
        }
        // Read at click time, so a listener set after construction still gets clicks.
        View.OnClickListener listener = button.userClickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}

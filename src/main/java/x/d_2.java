package x;

import ixvelio.app.remove.R;

/** The app's R.styleable under the name ToolItemView reads it by: F = ToolItemView (0 icon, 1 text, 2 label). */
public final class d_2 {
    public static final int[] F = R.styleable.ToolItemView;

    private d_2() {
    }
}

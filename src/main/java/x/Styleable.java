package x;

import ixvelio.app.remove.R;

/** The app's R.styleable entries that HorizontalToolItemView reads (0 icon, 1 title). */
public final class Styleable {
    public static final int[] HorizontalToolItemView = R.styleable.HorizontalToolItemView;

    private Styleable() {
    }
}

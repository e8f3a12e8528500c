package res;

import ixvelio.app.remove.R;

/** The app's R.styleable entries that NativeAdView reads (0 whether the media view shows). */
public final class Styleable {
    public static final int[] NativeAdView = R.styleable.NativeAdView;

    private Styleable() {
    }
}

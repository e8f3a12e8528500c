package app.media;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** The app's own status bar tint: the tutorial overlays colour the status bar to match their dimmed background. */
public final class WindowDimmer {
    private WindowDimmer() {
    }

    /** Colours the status bar with the colour resource; lightStatusBar asks for dark status bar icons. */
    public static void dim(Activity activity, int colorRes, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        // true gives dark icons for a light colour and false gives light icons. This applies to
        // this activity's window only.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
    }
}

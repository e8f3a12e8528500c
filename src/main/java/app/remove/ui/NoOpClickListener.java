package app.remove.ui;

import android.view.View;

import ixvelio.app.remove.customview.BottomSheetToolsView;

/**
 * Shared click listener that performs no action.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Only reads a static field; the click has no effect.
        int requestCode = BottomSheetToolsView.DEFAULT_VALUE;
    }
}

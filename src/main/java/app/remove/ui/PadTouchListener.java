/*
 * Passes every touch on the view to the static IxveLioPadView.handleTouch for the stored pad. It
 * returns false, so the event is not consumed and the view's own touch handling still runs.
 */
package app.remove.ui;

import android.view.MotionEvent;
import android.view.View;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class PadTouchListener implements View.OnTouchListener {
    public final IxveLioPadView padView;

    public PadTouchListener(IxveLioPadView padView) {
        this.padView = padView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        IxveLioPadView.handleTouch(this.padView, view, motionEvent);
        return false;
    }
}

/*
 * A SeekBar that moves only when a drag starts on its thumb, so touching elsewhere on the track
 * never jumps the progress. thumbTouched, set on a down over the thumb, lets the rest of that
 * gesture through dispatchTouchEvent and onTouchEvent until up or cancel.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.media.ez;

public final class UnSeekableSeekBar extends AppCompatSeekBar {
    public boolean thumbTouched;

    public UnSeekableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ez.i(context, "context");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return false;
        }
        if (this.thumbTouched) {
            return super.dispatchTouchEvent(ev);
        }
        // Off the thumb with no drag running, returning false leaves the event unhandled, so after
        // such a down no further events of that gesture reach this bar.
        if (isOnThumb(ev)) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    public final boolean isOnThumb(MotionEvent ev) {
        return getThumb().getBounds().contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ez.i(event, "event");
        // getAction is not masked, so multi-pointer actions carrying a pointer index fall through
        // to the SeekBar unchanged.
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        this.thumbTouched = false;
                    }
                } else if (!this.thumbTouched) {
                    return true;
                }
                return super.onTouchEvent(event);
            }
            boolean dragging = this.thumbTouched;
            this.thumbTouched = false;
            // Releasing the finger always clears the drag; the up of a drag, or one on the thumb,
            // reaches the SeekBar, and any other up is consumed.
            return dragging || isOnThumb(event) ? super.onTouchEvent(event) : true;
        } else if (isOnThumb(event)) {
            this.thumbTouched = true;
            return super.onTouchEvent(event);
        }
        return true;
    }
}

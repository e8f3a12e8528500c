/*
 * Keeps a ClipImageTask's image clipped in step with its seek bar. Each progress change, from the
 * user or from code, goes through computeClipLeft to set the image's left clip bound, and the raw
 * progress is then reported to the task's ClipListener. Tracking start and stop are ignored.
 */
package app.remove.ui;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

public final class SeekBarClipListener implements SeekBar.OnSeekBarChangeListener {
    public final ClipImageTask<Object> this$0;

    public SeekBarClipListener(ClipImageTask<Object> clipImageTask) {
        this.this$0 = clipImageTask;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int computeClipLeft = this.this$0.computeClipLeft(progress);
        Rect rect = new Rect();
        ImageView imageView = this.this$0.imageRef.get();
        if (imageView != null) {
            imageView.getDrawingRect(rect);
        }
        // If the image view is gone, the rect stays empty and no clip is set, but the listener is
        // still told the progress.
        Rect clipBounds = new Rect(rect);
        // Same formula as the initial clip in ClipImageTask.execute; for example, width 800 and
        // clipLeft 7500 give left 200.
        clipBounds.left = (rect.width() * (10000 - computeClipLeft)) / 10000;
        ImageView clippedView = this.this$0.imageRef.get();
        if (clippedView != null) {
            clippedView.setClipBounds(clipBounds);
        }
        ClipImageTask.ClipListener clipListener = this.this$0.listener;
        if (clipListener != null) {
            clipListener.onClipProgressChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

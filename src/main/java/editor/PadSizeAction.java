/*
 * Callback for brush size changes in the editor. While the flag is true it shows the brush preview
 * sized to the given value in both dimensions and sets the drawing view's brush size to half of
 * that value. When the flag is false it only hides the preview, leaving the brush size as last
 * set.
 */
package editor;

import android.view.ViewGroup;

import app.media.Intrinsics;
import databinding.DrawingBinding;
import databinding.EditPhotoBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class PadSizeAction extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public PadSizeAction(EditPhotoActivity editPhotoActivity) {
        super(2);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is the show flag and the second any Number, truncated by intValue;
        // e.g. 48.9 becomes 48.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Number) obj2).intValue();
        EditPhotoActivity editPhotoActivity = this.activity;
        if (booleanValue) {
            EditPhotoBinding editPhotoBinding = editPhotoActivity.binding;
            if (editPhotoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE.
            editPhotoBinding.brushPreview.setVisibility(0);
            EditPhotoBinding editPhotoBinding2 = editPhotoActivity.binding;
            if (editPhotoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewGroup.LayoutParams layoutParams = editPhotoBinding2.brushPreview.getLayoutParams();
            // Width and height come from the same value, so the preview is square; LayoutParams
            // sizes are pixels, so the value is taken as pixels.
            layoutParams.width = intValue;
            layoutParams.height = intValue;
            EditPhotoBinding editPhotoBinding3 = editPhotoActivity.binding;
            if (editPhotoBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Writing the params back requests a new layout; only mutating the object returned by
            // getLayoutParams would not resize the view on screen.
            editPhotoBinding3.brushPreview.setLayoutParams(layoutParams);
            EditPhotoBinding editPhotoBinding4 = editPhotoActivity.binding;
            if (editPhotoBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            editPhotoBinding4.brushPreview.invalidate();
            EditPhotoBinding editPhotoBinding5 = editPhotoActivity.binding;
            if (editPhotoBinding5 != null) {
                IxveLioPadView ixveLioPadView = editPhotoBinding5.ixveLioPad;
                float f = (float) intValue;
                DrawingBinding drawingBinding = ixveLioPadView.binding;
                if (drawingBinding != null) {
                    // The stored brush size is half the value, e.g. 60 gives 30.0f, which is half
                    // the preview square's width.
                    drawingBinding.vIxveLio.brushSize = f / 2.0f;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            EditPhotoBinding editPhotoBinding6 = editPhotoActivity.binding;
            if (editPhotoBinding6 != null) {
                // 8 is View.GONE, so the hidden preview also takes no layout space.
                editPhotoBinding6.brushPreview.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}

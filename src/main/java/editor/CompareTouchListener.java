/*
 * Touch handler for the editor's compare button. Pressing down logs a compare event with the
 * session and image ids, shows the original image in the pad and marks the button pressed. Lifting
 * or cancelling the touch restores the edited view and clears the pressed state. Every event is
 * consumed.
 */
package editor;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import analytics.AnalyticsHolder;
import app.media.Intrinsics;
import databinding.EditPhotoBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import scope.AppScope;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class CompareTouchListener implements View.OnTouchListener {
    public final EditPhotoActivity activity;

    public CompareTouchListener(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditPhotoActivity editPhotoActivity = this.activity;
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; moves and all other actions
        // change nothing.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            // Handling cancel as well as up keeps the original image from staying on screen when
            // the gesture is interrupted before the finger lifts.
            if (actionMasked == 1 || actionMasked == 3) {
                EditPhotoBinding editPhotoBinding = editPhotoActivity.binding;
                if (editPhotoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editPhotoBinding.ixveLioPad.showOriginal(false);
                EditPhotoBinding editPhotoBinding2 = editPhotoActivity.binding;
                if (editPhotoBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editPhotoBinding2.compareButton.setPressed(false);
            }
        } else {
            String sessionId = editPhotoActivity.getSessionId();
            String imageId = editPhotoActivity.getImageId();
            Bundle bundle = new Bundle();
            // Missing ids are logged as empty strings.
            bundle.putString("session_id", sessionId == null ? "" : sessionId);
            bundle.putString("image_id", imageId == null ? "" : imageId);
            FirebaseAnalytics analytics = AnalyticsHolder.get(AppScope.APP);
            analytics.impl.logEvent(null, "EDITOR_CLICK_COMPARE", bundle, false, true, null);
            // The binding is re-read and null-checked before each use; a null binding throws after
            // the event has already been logged.
            EditPhotoBinding editPhotoBinding3 = editPhotoActivity.binding;
            if (editPhotoBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            editPhotoBinding3.ixveLioPad.showOriginal(true);
            EditPhotoBinding editPhotoBinding4 = editPhotoActivity.binding;
            if (editPhotoBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            editPhotoBinding4.compareButton.setPressed(true);
        }
        // Returning true for ACTION_DOWN is what makes Android deliver the later up or cancel
        // event to this listener.
        return true;
    }
}

/*
 * Handles the result of an activity launched from the photo editor: when that activity finishes
 * with an OK result, the editor's view model saves the large image to the gallery at best quality.
 */
package editor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.media.Intrinsics;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class ActivityResultListener implements ActivityResultCallback {
    public final EditPhotoActivity activity;

    public ActivityResultListener(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        EditPhotoActivity editPhotoActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled or any other result code saves nothing.
        if (result.getResultCode() == -1) {
            editPhotoActivity.getViewModel().saveLargeImageToGallery(ImageQuality.BEST, true);
        }
    }
}

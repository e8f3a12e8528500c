/*
 * Starts saving the edited image to the gallery: it shows the save loading popup first, then calls
 * saveImageToGallery on the view model.
 */
package editor;

import app.media.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class SaveImageAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public SaveImageAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        EditPhotoActivity editPhotoActivity = this.this$0;
        String string = editPhotoActivity.getString(R.string.popup_loading_save_image);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_save_image)");
        // The popup goes up before the save call, so it is already on screen when
        // saveImageToGallery starts.
        editPhotoActivity.showLoading(string);
        editPhotoActivity.getViewModel().saveImageToGallery();
        return Unit.INSTANCE;
    }
}

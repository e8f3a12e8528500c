/*
 * Callback that saves the edited photo to the gallery through the view model at ImageQuality.HIGH;
 * it makes the same single call as ShowSaveAdAction.
 */
package editor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class HighPriorityAdAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public HighPriorityAdAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        this.this$0.getViewModel().saveLargeImageToGallery(ImageQuality.HIGH, false);
        return Unit.INSTANCE;
    }
}

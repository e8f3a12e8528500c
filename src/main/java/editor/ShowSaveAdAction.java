/*
 * Passed to the ON_SAVE interstitial by SaveAdRequestAction; when invoked, it saves the edited
 * photo at ImageQuality.HIGH with the same view-model call as HighPriorityAdAction.
 */
package editor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class ShowSaveAdAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public ShowSaveAdAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        this.this$0.getViewModel().saveLargeImageToGallery(ImageQuality.HIGH, false);
        return Unit.INSTANCE;
    }
}

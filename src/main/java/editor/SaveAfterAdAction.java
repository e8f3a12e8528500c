/*
 * Callback run after an interstitial ad, which saves the edited image to the gallery through the
 * editor's view model; it takes no arguments and returns Unit.
 */
package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class SaveAfterAdAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public SaveAfterAdAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        this.activity.getViewModel().saveImageToGallery();
        return Unit.INSTANCE;
    }
}

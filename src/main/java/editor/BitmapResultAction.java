/*
 * Callback that takes a Bitmap and asks the editor's view model to erase the objects currently
 * picked on the pad. It reads both the selected ids and their object types from the activity's
 * binding at the moment it runs.
 */
package editor;

import android.graphics.Bitmap;

import app.media.Intrinsics;

import kotlin.Unit;

import databinding.EditPhotoBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class BitmapResultAction extends Lambda implements Function1 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public BitmapResultAction(EditPhotoActivity editPhotoActivity) {
        super(1);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast without a check, so anything other than a Bitmap fails here with
        // ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        EditPhotoViewModel viewModel = this.this$0.getViewModel();
        EditPhotoBinding editPhotoBinding = this.this$0.binding;
        // binding is null until the activity sets it; the throw null after the helper means this
        // branch can never fall through.
        if (editPhotoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        List<String> selectedIds = editPhotoBinding.ixveLioPad.getSelectedIds();
        EditPhotoBinding editPhotoBinding2 = this.this$0.binding;
        if (editPhotoBinding2 != null) {
            viewModel.erase(selectedIds, editPhotoBinding2.ixveLioPad.getSelectedObjectTypes(), bitmap);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

/*
 * Suspending block used by saveImageFromServer to call saveLargeImage. It unpacks a
 * SaveLargeImageModel into its session id, original image file, preview image file and preview
 * mask, passes them along with the view model's getCall(), and returns that call's result.
 */
package editor;

import app.media.CoroutineResults;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.Function1;

import ixvelio.app.remove.network.model.SaveLargeImageModel;

@DebugMetadata(c = "ixvelio.app.remove.screen.editor.EditPhotoViewModel$saveImageFromServer$result$1", f = "EditPhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveLargeImageLambda extends SuspendLambda implements Function1 {
    public final /* synthetic */ SaveLargeImageModel $model;
    public final /* synthetic */ EditPhotoViewModel this$0;

    public SaveLargeImageLambda(EditPhotoViewModel editPhotoViewModel, SaveLargeImageModel saveLargeImageModel, Continuation<? super SaveLargeImageLambda> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = editPhotoViewModel;
        this.$model = saveLargeImageModel;
    }

    @Override
    public Object invoke(Object obj) {
        // Each invoke builds a fresh instance bound to the given continuation and starts it with
        // Unit, so separate runs never share state.
        return new SaveLargeImageLambda(this.this$0, this.$model, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.checkResult(obj);
        SaveLargeImageModel saveLargeImageModel = this.$model;
        // There is no suspension point here, so the result of saveLargeImage is returned straight
        // back from this single step.
        return app.remove.network.ApiServiceCallsKt.saveLargeImage(this.this$0.getCall(), saveLargeImageModel.getSessionId(), saveLargeImageModel.getOriginalImageFile(), saveLargeImageModel.getPreviewImageFile(), saveLargeImageModel.getPreviewMask());
    }
}

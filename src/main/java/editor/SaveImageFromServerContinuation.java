/*
 * Holds the suspended state of EditPhotoViewModel.saveImageFromServer between resumptions.
 * invokeSuspend stores the resumed value in result, sets the top bit of label and calls
 * saveImageFromServer again with this object. That set bit is the usual Kotlin suspend-function
 * mark telling the function it is resuming this continuation rather than starting a new call.
 */
package editor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "ixvelio.app.remove.screen.editor.EditPhotoViewModel", f = "EditPhotoViewModel.kt", l = {345, 365, 367, 368, 373, 377}, m = "saveImageFromServer")
public final class SaveImageFromServerContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final /* synthetic */ EditPhotoViewModel this$0;

    public SaveImageFromServerContinuation(EditPhotoViewModel editPhotoViewModel, Continuation<? super SaveImageFromServerContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = editPhotoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EditPhotoViewModel.saveImageFromServer(this.this$0, null, this);
    }
}

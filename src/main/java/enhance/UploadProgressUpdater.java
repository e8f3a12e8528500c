/*
 * Publishes an upload progress value to the view model's loading state as a UiState.Progress. The
 * progress lives in a shared Ref.IntRef, so the number posted is whatever element holds when the
 * block runs, not when it was created. create passes the view model and the same reference to each
 * new instance.
 */
package enhance;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import ui.UiState;

@DebugMetadata(c = "ixvelio.app.remove.screen.enhance.EnhanceImageViewModel$updateUploadProgress$1", f = "EnhanceImageViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.IntRef progress;
    public final EnhanceImageViewModel viewModel;

    public UploadProgressUpdater(EnhanceImageViewModel viewModel, Ref.IntRef progress, Continuation<? super UploadProgressUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        EnhanceImageViewModel viewModel = this.viewModel;
        Ref.IntRef progress = this.progress;
        new UploadProgressUpdater(viewModel, progress, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // invoke posts progress.element directly, which gives the same result as invokeSuspend;
        // for example, an element of 40 becomes UiState.Progress(40).
        viewModel.getLoadingState().setValue(new UiState.Progress(progress.element));
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadProgressUpdater(this.viewModel, this.progress, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the state is touched.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getLoadingState().setValue(new UiState.Progress(this.progress.element));
        return Unit.INSTANCE;
    }
}

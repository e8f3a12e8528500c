package enhance;

import continuation.ContinuationHandle;
import core.UnitValue;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendBlock;
import functions.TwoArgFunction;
import refs.IntHolder;
import runtime.ResultChecks;
import ui.UiState;

/**
 * Pushes the current upload progress into the view model's UI state.
 */
@DebugMetadata(c = "ixvelio.app.remove.screen.enhance.EnhanceImageViewModel$updateUploadProgress$1", f = "EnhanceImageViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadProgressUpdater extends SuspendBlock implements TwoArgFunction {
    // Shared mutable holder; the value is read when the block runs, not when it was created, so
    // later writes show up.
    public final IntHolder progress;
    public final EnhanceImageViewModel viewModel;

    public UploadProgressUpdater(EnhanceImageViewModel viewModel, IntHolder progress, ContinuationHandle<? super UploadProgressUpdater> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.viewModel = viewModel;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        EnhanceImageViewModel viewModel = this.viewModel;
        IntHolder progress = this.progress;
        // This new instance is discarded; the update below runs directly on the current fields.
        new UploadProgressUpdater(viewModel, progress, (ContinuationHandle) continuation);
        kotlin.Unit unit = UnitValue.INSTANCE;
        // Checking a plain Unit never throws; it keeps the same order of steps as invokeSuspend.
        ResultChecks.throwOnFailure(unit);
        viewModel.getLoadingState().setValue(new UiState.Progress(progress.value));
        return unit;
    }

    @Override
    public final ContinuationHandle<kotlin.Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<kotlin.Unit>) (ContinuationHandle) new UploadProgressUpdater(this.viewModel, this.progress, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // Each run publishes one Progress state with whatever value the holder has at that moment.
        this.viewModel.getLoadingState().setValue(new UiState.Progress(this.progress.value));
        return UnitValue.INSTANCE;
    }
}

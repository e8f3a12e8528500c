/*
 * Wraps the undo step as a coroutine body. invoke ignores its scope and passes the continuation to
 * EditPhotoViewModel.undo. It returns that call's result, which is the suspension marker while
 * undo is suspended.
 */
package editor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The screen's undo job, launched in the view model's scope: runs EditPhotoViewModel.undo.
 */
public final class UndoCoroutine implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final EditPhotoViewModel viewModel;

    public UndoCoroutine(EditPhotoViewModel viewModel, Continuation<? super UndoCoroutine> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return viewModel.undo(continuation);
    }
}

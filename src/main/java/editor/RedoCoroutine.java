/*
 * Wraps the redo step as a coroutine body. invoke ignores its scope and passes the continuation to
 * EditPhotoViewModel.redo. It returns that call's result, which is the suspension marker while
 * redo is suspended.
 */
package editor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The screen's redo job, launched in the view model's scope: runs EditPhotoViewModel.redo.
 */
public final class RedoCoroutine implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final EditPhotoViewModel viewModel;

    public RedoCoroutine(EditPhotoViewModel viewModel, Continuation<? super RedoCoroutine> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return viewModel.redo(continuation);
    }
}

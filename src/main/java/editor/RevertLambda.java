/*
 * Wraps the revert step as a coroutine body. invoke ignores its scope and hands the continuation
 * to EditPhotoViewModel.revert. It returns that call's result, which is the suspension marker
 * while revert is suspended.
 */
package editor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The screen's revert job, launched in the view model's scope: runs EditPhotoViewModel.revert.
 */
public final class RevertLambda implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final EditPhotoViewModel viewModel;

    public RevertLambda(EditPhotoViewModel viewModel, Continuation<? super RevertLambda> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return viewModel.revert(continuation);
    }
}

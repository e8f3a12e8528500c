package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in under the name the code uses for kotlin.ResultKt and androidx.lifecycle.ViewModelKt
 * (Koin's koinApplication, merged into the same name, is not here).
 */
public final class CoroutineResults {
    private CoroutineResults() {
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object toThrowable(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}

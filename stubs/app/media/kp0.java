package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in under the name the code uses for androidx.lifecycle.ViewModelKt and kotlin.ResultKt. */
public final class kp0 {
    private kp0() {
    }

    public static CoroutineScope e(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static void g(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in under the name the code uses for androidx.lifecycle.ViewModelKt.getViewModelScope. */
public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}

package pf;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/** Stand-in under the name the code uses for kotlinx.coroutines.internal.MainDispatcherLoader. */
public final class l_2 {
    public static final MainCoroutineDispatcher a = MainDispatcherLoader.dispatcher;

    private l_2() {
    }
}

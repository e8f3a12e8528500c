package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** Stand-in under the name the code uses for kotlinx.coroutines.Dispatchers.IO. */
public final class Dispatchers {
    public static final CoroutineDispatcher worker = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}

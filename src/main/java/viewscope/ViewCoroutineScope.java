package viewscope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope kept on a view under R.id.view_scope (the common View.viewScope snippet).
 */
public final class ViewCoroutineScope implements CoroutineScope {
    /**
     * Must hold a Job: cancelling on detach throws IllegalStateException without one.
     */
    private final CoroutineContext coroutineContext;

    public ViewCoroutineScope(CoroutineContext context) {
        this.coroutineContext = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}

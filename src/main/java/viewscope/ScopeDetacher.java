package viewscope;

import android.view.View;

import kotlinx.coroutines.CoroutineScopeKt;

import ixvelio.app.remove.R;

/**
 * Ends a view's scope when the view leaves its window, and drops it from the view's tag, so the next
 * use creates a fresh one.
 */
public final class ScopeDetacher implements View.OnAttachStateChangeListener {
    private final View view;
    private final ViewCoroutineScope scope;

    public ScopeDetacher(View view, ViewCoroutineScope scope) {
        this.view = view;
        this.scope = scope;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Removed first, so this scope's listener runs only once.
        view.removeOnAttachStateChangeListener(this);
        // Cancels every coroutine launched in the scope.
        CoroutineScopeKt.cancel(scope, null);
        // Clearing the tag makes the next use create a scope rather than reuse this cancelled one.
        view.setTag(R.id.view_scope, null);
    }
}

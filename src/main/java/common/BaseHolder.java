package common;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Epoxy holder that keeps the bound item view and hands out lazy view lookups by id: each
 * findView delegate finds its view on first read and keeps it.
 */
public abstract class BaseHolder extends EpoxyHolder {
    private View itemView;

    @Override
    protected void bindView(@NonNull View itemView) {
        this.itemView = itemView;
    }

    public final View getItemView() {
        return itemView;
    }

    /**
     * Each call makes its own cache for one view. bindView does not clear the cache, so once
     * found, a view stays the one returned.
     */
    protected final <V extends View> ReadOnlyProperty<BaseHolder, V> findView(final int id) {
        return new ReadOnlyProperty<BaseHolder, V>() {
            private V view;

            @Override
            @SuppressWarnings("unchecked")
            public V getValue(BaseHolder thisRef, @NonNull KProperty<?> property) {
                if (view == null) {
                    // bindView must have run before the first read, or itemView is null and this
                    // throws NullPointerException.
                    View found = thisRef.itemView.findViewById(id);
                    if (found == null) {
                        // A failed lookup caches nothing, so a later read searches again.
                        throw new IllegalStateException("View ID " + id + " for '" + property.getName() + "' not found.");
                    }
                    view = (V) found;
                }
                return view;
            }
        };
    }
}

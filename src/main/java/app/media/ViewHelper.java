/*
 * Collects view and coroutine helpers alongside several single-purpose interface implementations.
 * These launch a delayed action tied to the nearest view lifecycle, show and hide views, classify
 * HTTP methods, pass Glide resources through unchanged, dismiss overlays and read a numeric flag.
 */
package app.media;

import android.view.View;
import android.view.ViewParent;

import app.view.lifecycle.DelayOnLifecycle;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class ViewHelper implements ResultProvider, ResourceTranscoder, config.ValueSupplier {
    public static final SwitchHandler INSTANCE = new SwitchHandler(0);
    public static final ViewHelper DEFAULT_INSTANCE = new ViewHelper();
    public static final DefaultConverter CONVERTER = new DefaultConverter();
    public static final ViewHelper FALLBACK = new ViewHelper();
    public static final ViewHelper NO_OP = new ViewHelper();
    public static final Object NO_DECISION_MARKER = new kotlinx.coroutines.internal.Symbol("NO_DECISION");
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};

    /**
     * Finds the LifecycleOwner tagged on the view or on its nearest tagged ancestor, then launches
     * a DelayOnLifecycle with the delay and action in that lifecycle's coroutine scope. When no
     * owner is found, it returns null and launches nothing.
     */
    public static kotlinx.coroutines.Job launchOnLifecycle$default(View view, long delay, kotlinx.coroutines.CoroutineDispatcher dispatcherArgument, Function0 action, int mask) {
        // Bit 2 of the mask asks for the default dispatcher, Main; otherwise the argument is used.
        kotlinx.coroutines.CoroutineDispatcher dispatcher;
        if ((mask & 2) != 0) {
            dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        } else {
            dispatcher = dispatcherArgument;
        }
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        androidx.lifecycle.LifecycleOwner tag = (androidx.lifecycle.LifecycleOwner) view.getTag(ixvelio.app.remove.R.id.view_tree_lifecycle_owner);
        if (tag == null) {
            ViewParent parent = view.getParent();
            // The walk stops at the first tagged ancestor or once the parent is no longer a View,
            // as at the root of the hierarchy.
            while (tag == null && (parent instanceof View)) {
                View parentView = (View) parent;
                tag = (androidx.lifecycle.LifecycleOwner) parentView.getTag(ixvelio.app.remove.R.id.view_tree_lifecycle_owner);
                parent = parentView.getParent();
            }
        }
        if (tag != null) {
            androidx.lifecycle.Lifecycle lifecycle = tag.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycleOwner.lifecycle");
            return CoroutineBuilders.launchDefault(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle), dispatcher, 0, new DelayOnLifecycle(delay, action, null), 2, null);
        }
        return null;
    }

    public static final void hide(View view) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public static final boolean isUnsafeMethod(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // The comparison is exact and case-sensitive: GET and HEAD give false, while POST or a
        // lowercase get give true.
        return (Intrinsics.areEqual(method, "GET") || Intrinsics.areEqual(method, "HEAD")) ? false : true;
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the input resource unchanged and ignores the options.
     */
    @Override
    public Resource transcode(Resource resource, Options options) { return resource; }

    @Override
    public void handle(Object obj) {
        ((overlay.AdOverlay) obj).dismiss();
    }

    @Override
    public Object buildValue() {
        config.RegistryState registryState = config.ConfigRegistry.current;
        // The int cast narrows whatever numeric value the current entry returns.
        return (int) flags.ConfigReader.INSTANCE.current().numberValue();
    }

}

/*
 * Forwards the default-argument forms to the real kotlinx.coroutines and Koin calls. In the mask,
 * bit 1 swaps the context for EmptyCoroutineContext, and bit 2 forces CoroutineStart.DEFAULT.
 * Otherwise start picks CoroutineStart.values()[start - 1], so start 2 gives LAZY. The marker
 * argument is ignored.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/**
 * Stand-in under the name the code uses for kotlinx.coroutines.BuildersKt.launch$default and
 * runBlocking$default, and for koin-android's getKoinScope (merged into the same name). The start
 * argument is an R8-unboxed CoroutineStart (ordinal + 1, 0 for null).
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart coroutineStart = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return BuildersKt.launch(scope, context, coroutineStart, block);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask, Object marker) {
        return launch(scope, context, start, block, mask, marker);
    }

    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask, Object marker) {
        return launch(scope, context, start, block, mask, marker);
    }

    public static <T> T runBlocking(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // Kotlin lets the InterruptedException through unchecked.
            throw CoroutineBuilders.<RuntimeException>sneakyThrow(e);
        }
    }

    public static <T> T runBlocking$default(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, int mask, Object marker) {
        return runBlocking(context, block, mask, marker);
    }

    /** The scope of an Android component: its own if it has one, else Koin's root scope. */
    public static Scope getKoinScope(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }
}

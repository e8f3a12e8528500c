package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stand-in under the name the code uses for kotlinx.coroutines.BuildersKt.launch$default, as in
 * CoroutineBuilders.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask, Object marker) {
        return CoroutineBuilders.launch(scope, context, start, block, mask, marker);
    }
}

package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stand-in under the name the code uses for kotlinx.coroutines.BuildersKt: c is launch$default and
 * m is runBlocking$default, as in CoroutineBuilders.
 */
public final class qr0 {
    private qr0() {
    }

    public static Job c(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask, Object marker) {
        return CoroutineBuilders.launch(scope, context, start, block, mask, marker);
    }

    public static <T> T m(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, int mask, Object marker) {
        return CoroutineBuilders.runBlocking(context, block, mask, marker);
    }
}

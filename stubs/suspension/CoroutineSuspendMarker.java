package suspension;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stand-in under the name the code uses for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED. */
public final class CoroutineSuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSuspendMarker() {
    }
}

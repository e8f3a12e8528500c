package continuation;

import kotlin.coroutines.Continuation;

/** Stand-in under the name the code uses for kotlin.coroutines.Continuation. */
public interface ContinuationHandle<T> extends Continuation<T> {
}

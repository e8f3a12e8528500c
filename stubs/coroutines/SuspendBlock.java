package coroutines;

import continuation.ContinuationHandle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in under the name the code uses for kotlin.coroutines.jvm.internal.SuspendLambda, whose
 * create takes the code's ContinuationHandle; a plain Continuation from the runtime is wrapped.
 * It is itself a ContinuationHandle, as the code casts instances to one.
 */
public abstract class SuspendBlock extends SuspendLambda implements ContinuationHandle<Object> {
    public SuspendBlock(int arity, ContinuationHandle<Object> completion) {
        super(arity, completion);
    }

    public ContinuationHandle<?> create(Object value, ContinuationHandle<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        ContinuationHandle<?> handle;
        if (completion == null || completion instanceof ContinuationHandle) {
            handle = (ContinuationHandle<?>) completion;
        } else {
            handle = new Handle<>((Continuation<Object>) completion);
        }
        return (Continuation<Unit>) (Continuation<?>) create(value, handle);
    }

    private static final class Handle<T> implements ContinuationHandle<T> {
        private final Continuation<T> delegate;

        Handle(Continuation<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}

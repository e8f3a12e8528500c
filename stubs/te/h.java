package te;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in under the name the code uses for kotlin.coroutines.jvm.internal.SuspendLambda, with the
 * code's method names: r for create, w for invokeSuspend and o for Function2.invoke.
 */
public abstract class h extends SuspendLambda {
    public h(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public Continuation<Unit> r(Object value, Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object w(Object result);

    public abstract Object o(Object p1, Object p2);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return r(value, completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return w(result);
    }

    public Object invoke(Object p1, Object p2) {
        return o(p1, p2);
    }
}

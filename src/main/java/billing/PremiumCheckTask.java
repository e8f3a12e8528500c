/*
 * A coroutine block written by hand. invoke makes a fresh instance through create for each run and
 * starts it at invokeSuspend. That method rethrows any failure passed in and otherwise returns
 * PremiumStatus.isPremium at once, boxed as a Boolean.
 */
package billing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import premium.PremiumStatus;

/**
 * The suspend block { isPremium() } that the screens run with runBlocking: true when the user is
 * premium.
 */
public final class PremiumCheckTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {

    @SuppressWarnings("unchecked")
    public PremiumCheckTask(Continuation<?> completion) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, (Continuation<Object>) completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new PremiumCheckTask(completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        // A new instance per call keeps runs from sharing state.
        return ((PremiumCheckTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(PremiumStatus.isPremium(null, null));
    }
}

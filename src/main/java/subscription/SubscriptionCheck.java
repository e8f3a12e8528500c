package subscription;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import premium.PremiumStatus;

/**
 * The block run (blocking) before a premium-only save: whether the user is premium now.
 */
public final class SubscriptionCheck implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {

    /**
     * The continuation is not kept; every instance behaves the same.
     */
    public SubscriptionCheck(Continuation<? super SubscriptionCheck> continuation) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        // The scope and continuation passed in are not used.
        return PremiumStatus.isPremium(null, null);
    }
}

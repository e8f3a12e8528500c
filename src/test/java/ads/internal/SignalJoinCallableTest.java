/*
 * Checks that SignalJoinCallable, given two completed futures, returns a SignalPair with the first
 * future's value as first and the second's as second.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;

import app.media.FutureUtils;
import app.media.SignalPair;

import org.junit.Test;

public class SignalJoinCallableTest {
    @Test
    public void joinsBothFuturesIntoAPair() throws Exception {
        SignalPair pair = (SignalPair) new SignalJoinCallable(FutureUtils.immediate("view"), FutureUtils.immediate("click"), 1).call();
        assertEquals("view", pair.first);
        assertEquals("click", pair.second);
    }
}

package gatekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class GateTest {
    @Test
    public void gatesWithTheSameNameAndValueAreEqual() {
        Gate gate = new Gate("app_events", true);
        assertEquals(new Gate("app_events", true), gate);
        assertEquals(new Gate("app_events", true).hashCode(), gate.hashCode());
        assertNotEquals(new Gate("app_events", false), gate);
        assertNotEquals(new Gate("other", true), gate);
        assertEquals("GateKeeper(name=app_events, value=true)", gate.toString());
    }
}

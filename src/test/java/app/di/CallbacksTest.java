package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class CallbacksTest {
    @Test
    public void equalityFollowsOnClose() {
        Function1<Object, Unit> close = value -> Unit.INSTANCE;
        Function1<Object, Unit> other = value -> Unit.INSTANCE;

        assertEquals(new Callbacks<>(), new Callbacks<>());
        assertEquals(new Callbacks<>().hashCode(), new Callbacks<>().hashCode());
        assertEquals("Callbacks(onClose=null)", new Callbacks<>().toString());

        Callbacks<Object> withClose = new Callbacks<>(close, 0);
        assertSame(close, withClose.onClose);
        assertEquals(withClose, new Callbacks<>(close, 0));
        assertEquals(close.hashCode(), withClose.hashCode());
        assertNotEquals(withClose, new Callbacks<>(other, 0));
        assertNotEquals(withClose, new Callbacks<>());
        // Bit 1 of the mask stands for the default argument: no onClose.
        assertEquals(new Callbacks<>(), new Callbacks<>(close, 1));
    }
}

package image.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import callbacks.ValueListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import values.ValueKey;

public class TaskCallbacksTest {
    @Test
    public void tasksPassTheirCapturedArgumentsToTheOwner() {
        List<Object> calls = new ArrayList<>();
        ShareDialog owner = new ShareDialog() {
            @Override
            public void selectIndex(int index) {
                calls.add("select " + index);
            }

            @Override
            public void cancelIndex(int index) {
                calls.add("cancel " + index);
            }

            @Override
            public void applyValue(ValueKey key, Object value, ValueListener callback) {
                calls.add(key);
                calls.add(value);
                calls.add(callback);
            }
        };
        ValueKey key = new ValueKey();
        ValueListener callback = new ValueListener();

        new IndexedCallback(owner, 4).run(new DialogEvent());
        new IndexedCancelCallback(owner, 7).run(new DialogEvent());
        new ValueCallback(owner, key, "value", callback).run(new DialogEvent());

        assertEquals("select 4", calls.get(0));
        assertEquals("cancel 7", calls.get(1));
        assertSame(key, calls.get(2));
        assertEquals("value", calls.get(3));
        assertSame(callback, calls.get(4));
    }
}

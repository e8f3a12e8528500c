/*
 * Tests ViewHelper's delayed actions, which are bound to a view's lifecycle owner, and its
 * visibility helpers. Time is moved by hand on Robolectric's main looper. Each run of the action
 * increments the shared counter, and Owner lets a test set the lifecycle state directly.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import java.time.Duration;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Owner owner = new Owner();
    private final FrameLayout parent = new FrameLayout(context);
    private final View child = new View(context);
    /**
     * Counts how many times action has run.
     */
    private final int[] runs = {0};
    private final Function0<Unit> action = () -> {
        runs[0]++;
        return Unit.INSTANCE;
    };

    private static final class Owner implements LifecycleOwner {
        /**
         * The registry is the owner's lifecycle, so setCurrentState here moves its observers
         * straight to that state.
         */
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private void advance(long millis) {
        // Moves the main looper's clock forward and runs whatever fell due, so delays are tested
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchOnLifecycleRunsTheActionAfterItsDelay() {
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        parent.addView(child);
        // The owner is set on the parent only, so the child finds it by walking up the view tree.
        ViewTreeLifecycleOwner.set(parent, owner);

        assertNotNull(ViewHelper.launchOnLifecycle$default(child, 300L, null, action, 2));
        // Nothing runs at 299 ms, and the action runs once at 300, so the delay is kept exactly.
        advance(299);
        assertEquals(0, runs[0]);
        advance(1);
        assertEquals(1, runs[0]);

        // An explicit dispatcher is used as given.
        assertNotNull(ViewHelper.launchOnLifecycle$default(child, 100L, Dispatchers.getMain(), action, 0));
        advance(100);
        assertEquals(2, runs[0]);
    }

    @Test
    public void launchOnLifecycleStopsWithTheLifecycle() {
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        ViewTreeLifecycleOwner.set(child, owner);

        assertNotNull(ViewHelper.launchOnLifecycle$default(child, 300L, null, action, 2));
        advance(100);
        // Destroying the lifecycle before the delay ends stops the pending action, and it never
        // runs.
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        advance(300);
        assertEquals(0, runs[0]);

        // A view with no lifecycle owner anywhere above it gets null.
        assertNull(ViewHelper.launchOnLifecycle$default(new View(context), 300L, null, action, 2));
    }

    @Test
    public void showAndHideSetVisibility() {
        // hide uses GONE, not INVISIBLE, so the view also gives up its layout space.
        ViewHelper.hide(child);
        assertEquals(View.GONE, child.getVisibility());
        ViewHelper.show(child);
        assertEquals(View.VISIBLE, child.getVisibility());
    }
}

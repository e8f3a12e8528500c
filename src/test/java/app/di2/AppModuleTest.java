/*
 * Checks that AppModule, wrapped in a registry Module and loaded into a fresh global Koin context,
 * resolves the given Application as both Context and Application, and to the very same object.
 * Koin is stopped after each test because the context is global and a second startKoin would fail
 * while one is running.
 */
package app.di2;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.widget.o_2;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import registry.Module;

@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void resolvesTheContextAsContextAndApplication() {
        Application app = RuntimeEnvironment.getApplication();
        Module module = o_2.r(false, new AppModule(app), 1);
        DefaultContextExtKt.startKoin(koin -> {
            koin.modules(module.getKoinModule());
            return Unit.INSTANCE;
        });

        // KoinJavaComponent.get uses the globally started context, so it sees the module loaded
        // just above.
        Context context = KoinJavaComponent.get(Context.class);
        Application application = KoinJavaComponent.get(Application.class);
        assertSame(app, context);
        assertSame(context, application);
    }
}

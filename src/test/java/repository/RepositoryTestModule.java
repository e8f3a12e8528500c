package repository;

import android.app.Application;

import app.di3.RepositoryModule;

import kotlin.Unit;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;

/**
 * Starts Koin for a test with the app's repository module, as the application does.
 */
public final class RepositoryTestModule {
    private RepositoryTestModule() {
    }

    /**
     * Pair every call with stopKoin, because Koin refuses a second start while one is running.
     */
    public static void startKoin(Application application) {
        DefaultContextExtKt.startKoin(koin -> {
            KoinExtKt.androidContext(koin, application);
            koin.modules(RepositoryModule.repositoryModule.getKoinModule());
            return Unit.INSTANCE;
        });
    }

    public static void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }
}

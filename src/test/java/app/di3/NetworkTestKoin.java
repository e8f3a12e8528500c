package app.di3;

import android.app.Application;

import backend.BackendServer;

import java.io.IOException;

import ixvelio.app.remove.R;

import kotlin.Unit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;

/**
 * Starts Koin for a test with the app's app and network modules, as the application does, and the
 * backend stand-in on the base endpoint's port.
 */
public final class NetworkTestKoin {
    private NetworkTestKoin() {
    }

    public static BackendServer start(Application application) throws IOException {
        // startKoin refuses to start while a global Koin is running, so each start must be paired
        // with stop().
        DefaultContextExtKt.startKoin(koin -> {
            KoinExtKt.androidContext(koin, application);
            koin.modules(di.ModulesKt.getAppModule(), di.ModulesKt.getNetworkModule());
            return Unit.INSTANCE;
        });
        // The server takes the port of the configured base endpoint. That lets the client reach it
        // unchanged, and HttpUrl gives the scheme's default port when none is written.
        int port = HttpUrl.get(application.getString(R.string.base_endpoint)).port();
        // The server gets the same api_key resource the app uses.
        return new BackendServer(port, application.getString(R.string.api_key));
    }

    /** The OkHttpClient as the network module builds it (HttpClientFactory). */
    public static OkHttpClient client() {
        return KoinJavaComponent.get(OkHttpClient.class);
    }

    public static void stop(BackendServer server) {
        server.close();
        DefaultContextExtKt.stopKoin();
    }
}

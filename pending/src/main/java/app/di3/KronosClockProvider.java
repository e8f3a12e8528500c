package app.di3;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.SharedPreferences;
import app.media.DeviceClock;
import app.media.SyncTransport;
import app.media.TickSource;
import app.media.ez;
import c5.ContextProvider;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import java.util.List;
import registry.FactoryRegistry;
import ud.NtpDefaults;
import ud.ProviderInterface;
import vd.PreferencesStorage;
import wd.SyncRequester;
import wd.SyncService;
import wd.SyncState;
import kotlin.jvm.functions.Function2;

/**
 * Builds the single NTP-synced clock from NtpDefaults hosts and timings.
 */
public final class KronosClockProvider extends Lambda implements Function2 {
    public static final KronosClockProvider INSTANCE = new KronosClockProvider();

    public KronosClockProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        vd.a_2 kronosClock;
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(single, "$this$single");
        ez.i(it, "it");
        Context resolveContext = ContextProvider.resolveContext(single);
        FactoryRegistry factoryRegistry = ViewModelModule.module;
        ez.i(resolveContext, "context");
        NtpDefaults ntpDefaults = NtpDefaults.INSTANCE;
        List<String> host = NtpDefaults.ntpHosts;
        long j = NtpDefaults.timeoutMs;
        long j2 = NtpDefaults.intervalMs;
        long j3 = NtpDefaults.minWaitMs;
        long j4 = NtpDefaults.maxWaitMs;
        ez.i(host, "ntpHosts");
        DeviceClock deviceClock = new DeviceClock();
        // Sync state is kept in private shared preferences under this fixed file name; renaming it
        // loses stored sync data.
        SharedPreferences sharedPreferences = resolveContext.getSharedPreferences("com.lyft.kronos.shared_preferences", 0);
        ez.h(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        PreferencesStorage preferencesStorage = new PreferencesStorage(sharedPreferences);
        // The device clock must not already be a ProviderInterface; nesting a synced clock is
        // rejected below.
        if (!((Object) deviceClock instanceof ProviderInterface)) {
            TickSource tickSource = new TickSource();
            SyncRequester syncRequester = new SyncRequester(deviceClock, tickSource, new SyncTransport());
            SyncState syncState = new SyncState(preferencesStorage, deviceClock);
            // Timeout, interval, minimum and maximum wait are passed in that order; swapping them
            // changes sync timing.
            kronosClock = new vd.a_2(new SyncService(syncRequester, deviceClock, syncState, null, host, j, j2, j3, j4), deviceClock);
            return kronosClock;
        }
        throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
    }
}

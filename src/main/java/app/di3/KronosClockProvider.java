/*
 * Builds a KronosClock that reports NTP-corrected time, using the library's default hosts and
 * timing values and a private SharedPreferences file to store sync results. A single
 * AndroidSystemClock is created and passed to the SNTP client, the response cache, the sync
 * service and the returned clock, so every part measures against the same local clock. Nothing
 * here starts a sync; that is left to whoever holds the clock.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.SharedPreferences;
import com.lyft.kronos.internal.AndroidSystemClock;
import com.lyft.kronos.internal.ntp.DatagramFactoryImpl;
import com.lyft.kronos.internal.ntp.DnsResolverImpl;
import app.media.ez;
import c5.ContextProvider;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import java.util.List;
import registry.FactoryRegistry;
import com.lyft.kronos.DefaultParam;
import com.lyft.kronos.KronosClock;
import com.lyft.kronos.internal.KronosClockImpl;
import com.lyft.kronos.internal.SharedPreferenceSyncResponseCache;
import com.lyft.kronos.internal.ntp.SntpClient;
import com.lyft.kronos.internal.ntp.SntpResponseCacheImpl;
import com.lyft.kronos.internal.ntp.SntpServiceImpl;
import kotlin.jvm.functions.Function2;

public final class KronosClockProvider extends Lambda implements Function2 {
    public static final KronosClockProvider INSTANCE = new KronosClockProvider();

    public KronosClockProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KronosClock kronosClock;
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(single, "$this$single");
        ez.i(it, "it");
        Context resolveContext = ContextProvider.resolveContext(single);
        FactoryRegistry factoryRegistry = ViewModelModule.module;
        ez.i(resolveContext, "context");
        // All five settings come from the library's defaults object, so changing the hosts or the
        // timing means replacing these reads.
        DefaultParam ntpDefaults = DefaultParam.INSTANCE;
        List<String> host = ntpDefaults.getNTP_HOSTS();
        long timeoutMs = ntpDefaults.getTIMEOUT_MS();
        long minWaitTimeBetweenSyncMs = ntpDefaults.getMIN_WAIT_TIME_BETWEEN_SYNC_MS();
        long cacheExpirationMs = ntpDefaults.getCACHE_EXPIRATION_MS();
        long maxNtpResponseTimeMs = ntpDefaults.getMAX_NTP_RESPONSE_TIME_MS();
        ez.i(host, "ntpHosts");
        AndroidSystemClock deviceClock = new AndroidSystemClock();
        // The preferences file name is fixed and mode 0 makes it private to the app. Keeping the
        // name keeps earlier sync results readable across process restarts; changing it discards
        // them.
        SharedPreferences sharedPreferences = resolveContext.getSharedPreferences("com.lyft.kronos.shared_preferences", 0);
        ez.h(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        SharedPreferenceSyncResponseCache preferencesStorage = new SharedPreferenceSyncResponseCache(sharedPreferences);
        // The device clock must not already be a KronosClock; nesting a synced clock is
        // rejected below.
        if (!((Object) deviceClock instanceof KronosClock)) {
            DnsResolverImpl dnsResolver = new DnsResolverImpl();
            // The DNS resolver and datagram factory are how the SNTP client looks up the host
            // names and sends its UDP requests.
            SntpClient sntpClient = new SntpClient(deviceClock, dnsResolver, new DatagramFactoryImpl());
            // The response cache reads and writes through the preferences storage, and uses the
            // device clock to judge how old a stored response is against the expiration time.
            SntpResponseCacheImpl responseCache = new SntpResponseCacheImpl(preferencesStorage, deviceClock);
            // Request timeout, minimum wait between syncs, cache expiration and maximum response time
            // are passed in that order; swapping them changes sync timing.
            kronosClock = new KronosClockImpl(new SntpServiceImpl(sntpClient, deviceClock, responseCache, null, host, timeoutMs, minWaitTimeBetweenSyncMs, cacheExpirationMs, maxNtpResponseTimeMs), deviceClock);
            return kronosClock;
        }
        throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
    }
}

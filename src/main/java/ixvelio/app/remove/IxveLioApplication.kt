/*
 * Sets up the process-wide services at app start: logging, Firebase analytics and remote config,
 * the integrity provider, ads, Koin injection and clock sync. Then, for qualifying installs, it
 * reads the Play install referrer and passes it to registerToken. registerToken stores the
 * referrer and registers the device with the backend once. State is shared through the "snap_edit"
 * preferences (REFERRER, COUNTRY_CODE, REGISTERED_DEVICE_TOKEN) and the companion instance, which
 * onCreate must set before registerToken can run.
 */
package ixvelio.app.remove

import android.app.Application
import android.os.Build
import android.provider.Settings
import app.remove.network.ApiService
import network.safeApiCall
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import di.apiModule
import di.appModule
import di.networkModule
import di.repositoryModule
import di.viewModelModule
import utils.orFalse
import integrity.AppIntegrity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.CrashlyticsTree
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import com.lyft.kronos.KronosClock
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.AdsService
import timber.log.Timber
import util.LogRedirect
import util.ReferrerStore
import verification.IntegrityProviderFactory

class IxveLioApplication : Application() {

    private val lazyKronosClock: Lazy<KronosClock> = inject()
    private val lazyRegistrationService: Lazy<ApiService> = inject()

    /**
     * Kept as a field because the async listener reads the client back from here. At most one of
     * the two referrer branches in onCreate can match, since their conditions on isOldUser and
     * install times exclude each other.
     */
    internal var referrerClient: InstallReferrerClient? = null

    companion object {
        /**
         * Assigned in onCreate; registerToken reads preferences through it, so calling it earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: IxveLioApplication
    }

    /**
     * Writes the referrer on every call, even when registration already happened. A null referrer
     * removes the REFERRER key, because putString with null acts as remove.
     */
    fun registerToken(referrer: String? = "") {
        instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
            .edit().putString("REFERRER", referrer).apply()
        // The flag is set only after a successful call, so a failed attempt is retried on the next
        // invocation. Calls made before the first success each send a request.
        if (!instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
                .getBoolean("REGISTERED_DEVICE_TOKEN", false)
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                // A stored COUNTRY_CODE wins; otherwise the device locale's country is used, for
                // example "US".
                val country = instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
                    .getString("COUNTRY_CODE", null) ?: Locale.getDefault().country
                val result = safeApiCall {
                    lazyRegistrationService.value.registerToken(
                        Settings.Secure.getString(
                            contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        "",
                        "99702",
                        "ads",
                        Build.VERSION.RELEASE,
                        "3.1.0",
                        Build.MODEL,
                        country,
                        referrer,
                        packageManager.getInstallerPackageName(applicationContext.packageName)?.let {
                            it == "com.android.vending"
                        }.orFalse()
                    )
                }
                // Any non-Success result leaves the flag unset and is dropped silently.
                if (result is CustomResult.Success) {
                    instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
                        .edit().putBoolean("REGISTERED_DEVICE_TOKEN", true).apply()
                }
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        instance = this@IxveLioApplication
        if ("PROD" != "PROD") {
            Timber.plant(Timber.DebugTree())
            Timber.plant(LogRedirect)
        }

        Timber.plant(CrashlyticsTree())
        Stetho.initializeWithDefaults(this)
        FirebaseApp.initializeApp(this)
        val appIntegrity = AppIntegrity.getInstance()
        appIntegrity.installProviderFactory(IntegrityProviderFactory.instance)
        // With the "PROD" value this maps to "PRODUCTION", so the ENV user property is set.
        val env = when ("PROD") {
            "STAG" -> "STAGING"
            "PROD" -> "PRODUCTION"
            else -> null
        }
        if (env != null) {
            Firebase.analytics.setUserProperty("ENV", env)
        }
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        AdsService.initialize(this)

        // The injected lazy fields resolve from Koin only on first .value, so they must not be
        // read before startKoin; lazyKronosClock is first used right after it.
        startKoin {
            androidContext(this@IxveLioApplication)
            modules(listOf(appModule, apiModule, networkModule, repositoryModule, viewModelModule))
        }

        // Runs after startKoin so the clock can be resolved.
        lazyKronosClock.value.syncInBackground()

        // firstInstallTime equals lastUpdateTime only while the app has never been updated, which
        // is how the branches below separate fresh installs from updated ones.
        val packageInfo = packageManager.getPackageInfo("ixvelio.app.remove", 0)
        // Existing install without a stored referrer
        if ((ReferrerStore.isOldUser() || packageInfo.firstInstallTime != packageInfo.lastUpdateTime)
            && ReferrerStore.getString(ReferrerStore.preferences(), "REFERRER") == null) {
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            CoroutineScope(Dispatchers.IO).launch {
                referrerClient?.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            // installReferrer can still be null here, and registerToken then
                            // clears REFERRER before registering.
                            registerToken(referrerClient?.installReferrer?.installReferrer)
                        }
                        // The connection is closed after the first setup result whether or not it
                        // was OK, so each launch makes a single attempt.
                        referrerClient?.endConnection()
                    }

                    // A disconnect triggers no reconnect; registration is tried again only on a
                    // later launch.
                    override fun onInstallReferrerServiceDisconnected() = Unit
                })
            }
        }
        // Fresh production install
        if (!ReferrerStore.isOldUser() && "PROD" == "PROD" && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            CoroutineScope(Dispatchers.IO).launch {
                referrerClient?.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            // Same flow as the existing-install branch: register with the
                            // referrer, then close the client.
                            registerToken(referrerClient?.installReferrer?.installReferrer)
                        }
                        referrerClient?.endConnection()
                    }

                    override fun onInstallReferrerServiceDisconnected() = Unit
                })
            }
        }
    }
}

/*
 * Gives screens a shared base view model that turns picked gallery images into resized files for
 * the enhance, object-removal and restyle flows, and keeps local premium state in step with
 * billing. Results leave through channels exposed as flows (process and error events here) plus a
 * UI-state StateFlow. checkSubscriptionStatus fetches purchases, acknowledges the filtered ones,
 * reports each success through sendTransactionRecord, then hands the list to
 * saveSubscriptionDetail, which stores plan details and can schedule checkSubscriptionStatus again
 * at the computed end time. Image and network work runs on Dispatchers.IO inside viewModelScope,
 * so it stops when the view model is cleared.
 */
package app.remove.base

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import premium.PremiumStatus.isPremium
import premium.PremiumStatus.setPremiumActive
import app.model.BillingPlan
import config.AppConfigManager
import repository.BitmapHandler
import repository.SubscriptionRepository
import app.remove.event.ProcessEvent
import app.remove.network.ApiService
import network.safeApiCall
import event.BaseEvent as ErrorDetail
import ui.ErrorEvent
import ui.ErrorSource
import ui.UiState
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.joda.time.Period
import base.AdEvent
import timber.log.Timber
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

open class BaseViewModel(
    open val bitmapHandler: BitmapHandler,
    open val subscriptionRepository: SubscriptionRepository,
    open val context: Context,
    open val call: ApiService
) : ViewModel() {
    /**
     * Rendezvous channel: each event is delivered once, to one collector, and a send made before
     * anyone collects waits in its coroutine rather than being dropped.
     */
    private val processEvents = Channel<ProcessEvent>()
    val processEventFlow = processEvents.receiveAsFlow()

    //default ui state is initial
    val loadingState = MutableStateFlow<UiState>(UiState.Initial)
    /**
     * Read-only view; writers go through loadingState, which starts at UiState.Initial.
     */
    val uiStateFlow = loadingState.asStateFlow()

    /**
     * Public, so other code can send errors too; emitError is the path used in this class.
     */
    val errorChannel = Channel<ErrorEvent>()
    val errorEventFlow = errorChannel.receiveAsFlow()

    val adChannel = Channel<AdEvent>()
    val adEventFlow = adChannel.receiveAsFlow()

    private val purchaseEvents = Channel<PurchaseEvent>()
    val purchaseEventFlow = purchaseEvents.receiveAsFlow()

    /**
     * Runs on Dispatchers.IO, so saveSubscriptionDetail is entered on an IO thread too; the timer
     * it may schedule calls this method again, so the check repeats at each computed end time
     * while a plan stays active.
     */
    fun checkSubscriptionStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null purchase list becomes empty, which later marks the user as not premium; only
            // the Purchase half of each pair is used for acknowledging.
            subscriptionRepository.getPurchases("subs").orEmpty().let { purchased ->

                //filter unacknowledged purchase only
                val unacknowledgedPurchases = purchased.map { it.first }.filter { !it.c() }

                // If it.b() yields null the loop throws IllegalArgumentException, ending this
                // coroutine before saveSubscriptionDetail runs.
                unacknowledgedPurchases.forEach {
                    val consumeParams = q3.a().apply {
                        a = it.b()
                            ?: throw IllegalArgumentException("Purchase token must be set")
                    }
                    // Only a response code of 0 leads to sendTransactionRecord, passing the first
                    // element of it.a() or an empty string; other codes are skipped silently.
                    val consumeResult = subscriptionRepository.acknowledgePurchase(consumeParams)

                    //if success
                    if (consumeResult.responseCode == 0) {
                        //send transaction record
                        sendTransactionRecord(it.a().firstOrNull() ?: "")
                    }
                }
                //save the list
                saveSubscriptionDetail(purchased)
            }
        }
    }

    /** Called by a screen once its view model is ready; subclasses start their own work here. */
    open fun initialize() {}

    /** An API call failed with [code]: report it with the event that retries it. */
    suspend fun handleApiError(code: Int, retry: ErrorDetail) = emitError(code, retry)

    /**
     * 1500 gives SERVER_OUTAGE, 1600 gives NETWORK, and any other value, including 0 or negatives,
     * gives API.
     */
    suspend fun emitError(code: Int, errorDetail: ErrorDetail) {
        val source = when (code) {
            1500 -> ErrorSource.SERVER_OUTAGE
            1600 -> ErrorSource.NETWORK
            else -> ErrorSource.API
        }

        // Suspends until the error flow is collected; errorDetail travels with the event
        // unchanged.
        errorChannel.send(ErrorEvent.Show(source, null, errorDetail))
    }

    /**
     * check preferred image size from config and premium state
     * by default, use standard config
     */
    fun handleImageForEnhance(uri: Uri) {
        // Emits ProcessingPickImage first, then exactly one of ProcessPickEnhanceDone or
        // ProcessPickFailed; a null size from getImageSize and any exception both end in
        // ProcessPickFailed.
        viewModelScope.launch(Dispatchers.IO) {
            processEvents.send(ProcessEvent.ProcessingPickImage)
            try {

                //check either to use premium config
                val preferredSize = if (isPremium()) {
                    AppConfigManager.getEnhancePresets().premiumUploadImageSize
                } else {
                    AppConfigManager.getEnhancePresets().standardUploadImageSize
                } ?: 1200 //fallback to 1200px

                // Each tier has a nullable preferred size and cap; nulls fall back to 1200 and
                // 3000.
                val maxSupportedSize = if (isPremium()) {
                    AppConfigManager.getEnhancePresets().premiumMaxSupportedImageSize
                } else {
                    AppConfigManager.getEnhancePresets().standardMaxSupportedImageSize
                } ?: 3000 //fallback to 3000px

                val originalDimension = bitmapHandler.getImageSize(uri)

                originalDimension?.let {
                    //check bitmap dimension
                    val minDimension =
                        if (max(it.first, it.second) <= maxSupportedSize) {
                            // With those fallbacks: a 2000x1500 image has longest side 2000 ≤
                            // 3000, so min(2000, 1200) = 1200; an 800x600 image keeps 800; a
                            // 4000x3000 image exceeds the cap and gets 3000.
                            min(max(it.first, it.second), preferredSize)
                        } else {
                            maxSupportedSize
                        }

                    //save bitmap
                    bitmapHandler.saveBitmap(
                        uri,
                        minDimension,
                        bitmapHandler.getUploadFile()
                    )
                    //call enhanced bitmap
                    processEvents.send(ProcessEvent.ProcessPickEnhanceDone)
                } ?: processEvents.send(ProcessEvent.ProcessPickFailed)
            } catch (e: Exception) {
                // Only this flow logs the exception; the remove-object and restyle paths report
                // failure without logging.
                Timber.tag("LogService").e(e, "Unable to pick photo")
                processEvents.send(ProcessEvent.ProcessPickFailed)
            }
        }
    }

    /**
     * Writes two files from one picked image, a local copy and an upload copy, then emits
     * ProcessPickObjectRemovalDone; an exception in either save emits ProcessPickFailed instead.
     */
    fun handleImageForRemoveObject(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            processEvents.send(ProcessEvent.ProcessingPickImage)
            try {
                Timber.tag("LogService").d("Processing gallery bitmap with presets ${AppConfigManager.getRemoveObjectsPresets()} started")

                // With local saving enabled the local copy's bound is Int.MAX_VALUE; otherwise
                // proDimension, or 3000 when that is null.
                val processMaxSize = if (AppConfigManager.getImageSaveConfig().saveImageLocalEnable) Int.MAX_VALUE else {
                    AppConfigManager.getImageSaveConfig().proDimension ?: 3000
                }

                //bitmap by default is saved locally
                bitmapHandler.saveBitmap(
                    uri,
                    processMaxSize,
                    File(bitmapHandler.getLocalImagePath())
                )

                //bitmap to be stored in local
                bitmapHandler.saveBitmap(
                    uri,
                    AppConfigManager.getUploadImageSize(),
                    bitmapHandler.getUploadFile()
                )

                processEvents.send(ProcessEvent.ProcessPickObjectRemovalDone)
            } catch (e: Exception) {
                processEvents.send(ProcessEvent.ProcessPickFailed)
            }
        }
    }

    /**
     * Sizes only the upload file, using the premium or free dimension and falling back to
     * getUploadImageSize when the presets or the chosen field are null.
     */
    fun handleImageForRestyle(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            processEvents.send(ProcessEvent.ProcessingPickImage)
            try {
                Timber.tag("LogService").d("Processing gallery bitmap with presets ${AppConfigManager.getRemoveObjectsPresets()} started")

                val maxDimension = if (isPremium()) {
                    AppConfigManager.getRestylePresets()?.premiumDimension
                } else {
                    AppConfigManager.getRestylePresets()?.freeDimension
                } ?: AppConfigManager.getUploadImageSize()

                //bitmap to be stored in local
                bitmapHandler.saveBitmap(
                    uri,
                    maxDimension,
                    bitmapHandler.getUploadFile()
                )

                processEvents.send(ProcessEvent.ProcessPickRestyleDone)
            } catch (e: Exception) {
                processEvents.send(ProcessEvent.ProcessPickFailed)
            }
        }
    }

    fun handlePickImageCancelled() {
        viewModelScope.launch(Dispatchers.IO) {
            processEvents.send(ProcessEvent.ProcessPickCancelled)
        }
    }

    /**
     * Only the first pair supplies plan name, package, SKU, start time and period; further pairs
     * only count toward isNotEmpty. An empty list stores empty strings and schedules no re-check.
     */
    fun saveSubscriptionDetail(purchased: List<Pair<Purchase, BillingPlan?>>) {
        // Runs in its own coroutine on viewModelScope's default dispatcher, so it may finish after
        // the preferences below are written.
        viewModelScope.launch {
            setPremiumActive(purchased.isNotEmpty())

            //update analytics
            Firebase.analytics.setUserProperty(
                "is_premium",
                isPremium().toString()
            )
            Timber.tag("LogService").d("Premium Plan status activated? :${purchased.isNotEmpty()}")
        }
        val subscriptionType = purchased.firstOrNull()?.second?.name.orEmpty()
        // Read with optString/optLong, so a missing key yields an empty string or 0 rather than an
        // exception; a missing purchaseTime therefore gives 0, not null.
        val packageName = purchased.firstOrNull()?.first?.c?.optString("packageName").orEmpty()
        val productSku = purchased.firstOrNull()?.first?.a()?.firstOrNull().orEmpty()
        val subscriptionLink =
            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s".format(productSku, packageName)
        // Holds the purchaseTime value in milliseconds, used as the start point the period is
        // added to.
        val expiredAt = purchased.firstOrNull()?.first?.c?.optLong("purchaseTime")
        val period = purchased.firstOrNull()?.second?.subscriptionPeriod

        //save the subscription type in pref
        context.getSharedPreferences(
            "snap_edit",
            Context.MODE_PRIVATE
        ).edit().putString(
            "SUBSCRIPTION_TYPE",
            subscriptionType
        ).apply()

        //save the management url
        context.getSharedPreferences(
            "snap_edit",
            Context.MODE_PRIVATE
        ).edit().putString(
            "SUBSCRIPTION_MANAGEMENT_URL",
            subscriptionLink
        ).apply()

        // Both a start time and a plan period are needed; without either, no end date is stored
        // and any earlier SUBSCRIPTION_EXPIRED_AT stays in place.
        if (expiredAt != null && period != null) {
            val startTime = Date(expiredAt)

            //parse billing client period into Period data type
            val periodParsed = try {
                // Parsed as an ISO-8601 period, e.g. P1M gives months = 1; text that fails to
                // parse is logged and treated as seven days.
                Period.parse(period)
            } catch (e: Exception) {
                Timber.tag("LogService").e(e, "Unable to parse duration $period")
                Period.days(7)
            }

            //add purchase time
            Calendar.getInstance().apply {
                // Fields are added largest first; a start plus P1M moves the month by one, and
                // Calendar clamps the day when the next month is shorter. Seconds in the period
                // are not applied.
                time = startTime
                add(Calendar.YEAR, periodParsed.years)
                add(Calendar.MONTH, periodParsed.months)
                add(Calendar.WEEK_OF_YEAR, periodParsed.weeks)
                add(Calendar.DAY_OF_MONTH, periodParsed.days)
                add(Calendar.HOUR, periodParsed.hours)
                add(Calendar.MINUTE, periodParsed.minutes)

            }.also { futureCal ->

                //save the subscription end date in persistence
                context.getSharedPreferences(
                    "snap_edit",
                    Context.MODE_PRIVATE
                ).edit().putLong(
                    "SUBSCRIPTION_EXPIRED_AT",
                    futureCal.timeInMillis
                ).apply()

                // Zero or negative means the computed end has passed, so no timer is set and
                // premium stays as just saved.
                val tillNow = futureCal.timeInMillis - System.currentTimeMillis()

                //make sure subscription not ended yet. wind-back timer
                if (tillNow > 0) {

                    //wind-back timer will trigger check subscription status
                    viewModelScope.launch {
                        // Lives in viewModelScope, so it is cancelled when the view model is
                        // cleared; each call of this method with a future end adds another pending
                        // timer.
                        launch {
                            delay(tillNow)
                            checkSubscriptionStatus()
                        }
                    }
                }
            }
        }
    }

    /**
     * Needed because ANDROID_ID is read below; the record is signed and posted, and failures are
     * only logged.
     */
    @SuppressLint("HardwareIds")
    fun sendTransactionRecord(purchaseToken: String) {
        //records are only sent in the PROD environment
        if ("PROD" != "PROD") return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                val platformType = "android"
                val countryCode = context.getSharedPreferences(
                    "snap_edit",
                    Context.MODE_PRIVATE
                ).getString("COUNTRY_CODE", null) ?: Locale.getDefault().country
                // Seconds since the epoch, by integer division of milliseconds.
                val timestamp = System.currentTimeMillis().div(1000)
                val model = Build.MODEL
                val androidApiLevel = Build.VERSION.RELEASE
                val apkVersion = "3.1.0"

                // The digest covers these fields in this order, so changing one value or its
                // position changes the signature.
                val signatureKey = "$deviceId|$platformType|$purchaseToken|$countryCode|$timestamp|$model|$androidApiLevel|$apkVersion"
                val signatureByteArray = MessageDigest.getInstance("MD5").digest(signatureKey.toByteArray())
                // The digest is read as a positive BigInteger and printed in hex; padStart
                // restores leading zeros so the string is always 32 characters.
                val signature = BigInteger(1, signatureByteArray).toString(16).padStart(32, '0')

                // The result of safeApiCall is not inspected; the catch covers exceptions raised
                // while building the fields.
                safeApiCall { call.recordTransaction(deviceId, platformType, purchaseToken, countryCode, timestamp, model, androidApiLevel, apkVersion, 0, signature) }
            } catch (e: Exception) {
                Timber.tag("LogService").e(e, "Unable to submit acknowledgePurchase")
            }
        }
    }
}

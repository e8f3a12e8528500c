package ixvelio.app.remove.repository

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import app.ads.AdLoadCallback
import app.remove.base.ClickACloseAds
import app.remove.base.NonProUserListener
import app.remove.base.OnAdReward
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import config.AppConfigManager
import premium.PremiumStatus
import timber.log.Timber

/**
 * The app's ads over Google Mobile Ads: interstitials, rewarded ads, native ads and the app-open
 * ad, each kept per position. Premium users see none, and an interstitial or native placement
 * shows only where the remote ad configs switch it on. Every show reaches its done callback: at
 * once when no ad may be shown, when the ad closes, or when no ad fills or it fails to show.
 * Used from the main thread; the SDK answers its loads there.
 */
object AdsService {

    /** The service under the name its callers use. */
    @JvmField
    val instance: AdsService = this

    /** Where an ad is asked for. */
    enum class AdsPosition {
        ON_REMOVE,
        ON_SAVE,
        ON_SAVE_ENHANCE,
        ENHANCING,
        RESTYLING,
        MAX_FREE_REWARD_ADS,
        IMAGE_PICKER,
        HOME_BANNER,
        APP_OPEN
    }

    // Google's sample ad units: the app's own units are not known.
    private const val INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712"
    private const val REWARDED_UNIT = "ca-app-pub-3940256099942544/5224354917"
    private const val NATIVE_UNIT = "ca-app-pub-3940256099942544/2247696110"
    private const val APP_OPEN_UNIT = "ca-app-pub-3940256099942544/9257395921"

    /** The enhancing interstitial, loaded ahead of the enhance screen. */
    @JvmField
    var enhanceInterstitialAd: InterstitialAd? = null

    /** The save interstitial (ON_SAVE and ON_SAVE_ENHANCE). */
    @JvmField
    var saveInterstitialAd: InterstitialAd? = null

    /** The native ad loaded without a callback, waiting for the next screen that shows one. */
    var nativeAd: NativeAd? = null

    /** While true (an update prompt is up or the user was sent away), no app-open ad shows. */
    var appOpenBlocked = false

    /** Set before the app opens another app (the camera) on purpose: its return shows no app-open ad. */
    var isLaunchingExternalActivity = false

    /**
     * Removals done in this run of the app. The editor shows the removal interstitial on the
     * removal right after the remote after_remove_times, so reaching that count loads it ahead.
     */
    var removeCount: Int = 0
        set(value) {
            // The load starts only on the exact count. With after_remove_times 3 it starts when
            // the count becomes 3, ready for the fourth removal. A null count never matches.
            field = value
            val config = AppConfigManager.getInterstitialAdsConfig()
            if (config?.enable == true && value == config.afterRemoveTimes) {
                loadInterstitialAd(AdsPosition.ON_REMOVE)
            }
        }

    private var appContext: Context? = null
    private var currentActivity: Activity? = null
    /**
     * Activities started and not yet stopped. Zero means the app is in the background.
     */
    private var startedActivities = 0
    private var wentToBackground = false
    private var showingFullScreen = false
    private var loadingDialog: Dialog? = null

    /**
     * Held interstitials for every position except ENHANCING, ON_SAVE and ON_SAVE_ENHANCE, which
     * live in the public fields.
     */
    private val interstitialAds = mutableMapOf<AdsPosition, InterstitialAd>()
    private val rewardedAds = mutableMapOf<AdsPosition, RewardedAd>()
    private var appOpenAd: AppOpenAd? = null

    /** Loads under way, by format and position, with whoever waits for each. */
    private val pending = mutableMapOf<Pair<String, AdsPosition>, MutableList<(Any?) -> Unit>>()

    /** Starts the SDK and follows the activities, for the app-open ad on return to the app. */
    fun initialize(application: Application) {
        // A second call with the same application returns here, so the SDK starts and the
        // callbacks are registered only once.
        if (appContext === application.applicationContext) return
        appContext = application.applicationContext
        MobileAds.initialize(application)
        application.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    /** True while an ad of [position] is being loaded. */
    fun isLoading(position: AdsPosition): Boolean = pending.keys.any { it.second == position }

    // Interstitials

    /** Loads the interstitial of [position] ahead, where it may be shown and none is held yet. */
    fun loadInterstitialAd(position: AdsPosition) {
        // Before initialize the current activity is used instead, and with neither nothing loads.
        val context = appContext ?: currentActivity ?: return
        // The empty callback is enough because the loaded ad is kept in its store for the next
        // show.
        if (interstitialAllowed(position, context)) requestInterstitial(position) {}
    }

    /** True when the save interstitial is loaded. */
    fun isInterstitialReady(): Boolean = saveInterstitialAd != null

    /**
     * Shows the interstitial of [position], loading it first (behind a loading dialog) when none
     * is held, then runs [onDone]; [onDone] runs at once when no ad may be shown.
     */
    fun showInterstitialAd(activity: Activity, position: AdsPosition, onDone: () -> Unit) {
        if (!interstitialAllowed(position, activity)) {
            onDone()
            return
        }
        val held = interstitial(position)
        if (held != null) {
            showInterstitial(activity, position, held, onDone)
            return
        }
        showLoadingDialog(activity)
        requestInterstitial(position) { ad ->
            dismissLoadingDialog()
            // The activity may close during the load. Then onDone runs without the ad, and the ad
            // stays held for the next show.
            if (ad != null && !activity.isFinishing) showInterstitial(activity, position, ad, onDone) else onDone()
        }
    }

    private fun interstitialAllowed(position: AdsPosition, context: Context): Boolean {
        // Premium users come first, before any config is read.
        if (isPremium(context)) return false
        val config = AppConfigManager.getInterstitialAdsConfig() ?: return false
        return when (position) {
            // ON_SAVE and ON_SAVE_ENHANCE share one switch and, below, one held ad, so an ad
            // loaded for either is shown for both.
            AdsPosition.ON_SAVE, AdsPosition.ON_SAVE_ENHANCE -> config.savedImagePopupEnabled
            AdsPosition.ENHANCING -> config.enhanceImageEnabled
            else -> config.enable == true
        }
    }

    private fun interstitial(position: AdsPosition): InterstitialAd? = when (position) {
        AdsPosition.ENHANCING -> enhanceInterstitialAd
        AdsPosition.ON_SAVE, AdsPosition.ON_SAVE_ENHANCE -> saveInterstitialAd
        else -> interstitialAds[position]
    }

    private fun setInterstitial(position: AdsPosition, ad: InterstitialAd?) {
        when (position) {
            AdsPosition.ENHANCING -> enhanceInterstitialAd = ad
            AdsPosition.ON_SAVE, AdsPosition.ON_SAVE_ENHANCE -> saveInterstitialAd = ad
            else -> if (ad == null) interstitialAds.remove(position) else interstitialAds[position] = ad
        }
    }

    private fun requestInterstitial(position: AdsPosition, then: (InterstitialAd?) -> Unit) {
        // A held ad answers at once, with no load.
        interstitial(position)?.let {
            then(it)
            return
        }
        request("interstitial", position, { then(it as InterstitialAd?) }) { context, done ->
            InterstitialAd.load(context, INTERSTITIAL_UNIT, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        setInterstitial(position, ad)
                        done(ad)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        logFailure("interstitial", position, error)
                        done(null)
                    }
                })
        }
    }

    private fun showInterstitial(activity: Activity, position: AdsPosition, ad: InterstitialAd, onDone: () -> Unit) {
        // The ad is cleared before it shows, so the next show of this position loads a new one.
        setInterstitial(position, null)
        // onDone runs whether the ad closes or fails to show, so the caller always goes on.
        ad.fullScreenContentCallback = fullScreen(onClosed = onDone, onFailed = onDone)
        // This keeps the app-open ad away until the full-screen callback clears it.
        showingFullScreen = true
        ad.show(activity)
    }

    // Rewarded ads

    /** Loads the rewarded ad of [position] ahead, where none is held yet. */
    fun loadRewardedAd(position: AdsPosition) {
        val context = appContext ?: currentActivity ?: return
        if (!isPremium(context)) requestRewarded(position) {}
    }

    /** True when the rewarded ad that lifts the free-save limit is loaded. */
    fun hasMaxFreeRewardAd(): Boolean = rewardedAds[AdsPosition.MAX_FREE_REWARD_ADS] != null

    /**
     * Shows the rewarded ad of [type]: a watched ad gives [onAdReward] when it closes. When no ad
     * can be shown the reward is given anyway if [isMaxFree], else [nonProUserListener] is told
     * (the subscription offer). Premium users get the reward without an ad.
     */
    fun showRewardedAd(
        activity: Activity,
        type: AdsPosition,
        onAdReward: OnAdReward,
        nonProUserListener: NonProUserListener,
        clickACloseAds: ClickACloseAds,
        isMaxFree: Boolean
    ) {
        val noAd = {
            if (isMaxFree) onAdReward.onAdReward() else nonProUserListener.onNonProUser(activity)
        }
        showRewarded(activity, type, true,
            onShown = { clickACloseAds.shownAd(activity) },
            onClosed = { rewarded ->
                clickACloseAds.onCloseAds(activity, null)
                if (rewarded) onAdReward.onAdReward()
            },
            onNoAd = noAd,
            onPremium = { onAdReward.onAdReward() })
    }

    /**
     * Shows the rewarded ad of [position]: [onReward] when the ad was watched to its reward,
     * [onNotFinished] when it was closed before, [onFallback] when no ad fills or it fails to
     * show. [showLoading] puts up the loading dialog while the ad loads. Premium users get
     * [onReward] without an ad.
     */
    @JvmOverloads
    fun showRewardedAdWithFallback(
        activity: Activity,
        position: AdsPosition,
        onReward: () -> Unit,
        onNotFinished: () -> Unit,
        onFallback: () -> Unit,
        showLoading: Boolean = true
    ) {
        showRewarded(activity, position, showLoading,
            onShown = {},
            onClosed = { rewarded -> if (rewarded) onReward() else onNotFinished() },
            onNoAd = onFallback,
            onPremium = onReward)
    }

    private fun showRewarded(
        activity: Activity,
        position: AdsPosition,
        showLoading: Boolean,
        onShown: () -> Unit,
        onClosed: (rewarded: Boolean) -> Unit,
        onNoAd: () -> Unit,
        onPremium: () -> Unit
    ) {
        if (isPremium(activity)) {
            onPremium()
            return
        }
        // The dialog goes up only when a load is needed. The answer below always dismisses it,
        // which does nothing when none is up.
        if (showLoading && rewardedAds[position] == null) showLoadingDialog(activity)
        requestRewarded(position) { ad ->
            dismissLoadingDialog()
            // A finishing activity counts as no ad. The caller gets its fallback, and the loaded
            // ad stays held.
            if (ad == null || activity.isFinishing) {
                onNoAd()
                return@requestRewarded
            }
            // A rewarded ad shows once, so it is dropped before showing.
            rewardedAds.remove(position)
            // The reward callback sets this during the show, and it is read when the ad closes, so
            // onClosed can tell a watched ad from one closed early.
            var rewarded = false
            ad.fullScreenContentCallback = fullScreen(
                onShown = onShown,
                onClosed = { onClosed(rewarded) },
                onFailed = onNoAd
            )
            showingFullScreen = true
            ad.show(activity) { rewarded = true }
        }
    }

    private fun requestRewarded(position: AdsPosition, then: (RewardedAd?) -> Unit) {
        rewardedAds[position]?.let {
            then(it)
            return
        }
        request("rewarded", position, { then(it as RewardedAd?) }) { context, done ->
            RewardedAd.load(context, REWARDED_UNIT, AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAds[position] = ad
                        done(ad)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        logFailure("rewarded", position, error)
                        done(null)
                    }
                })
        }
    }

    // Native ads

    /**
     * Loads a native ad for [position] where the remote native config switches it on: it goes to
     * [callback], or with no callback it is kept as [nativeAd] for the next screen.
     */
    fun loadNativeAd(position: AdsPosition, callback: AdLoadCallback?) {
        val context = appContext ?: currentActivity ?: return
        // There is no fallback here: with native ads switched off, nobody is called.
        if (isPremium(context) || !nativeAllowed(position)) return
        request("native", position, { ad ->
            if (ad == null) return@request
            // An ad kept without a callback replaces any earlier nativeAd.
            if (callback != null) callback.onAdLoaded(ad) else nativeAd = ad as NativeAd
        }) { loaderContext, done ->
            AdLoader.Builder(loaderContext, NATIVE_UNIT)
                .forNativeAd { ad -> done(ad) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        logFailure("native", position, error)
                        done(null)
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    private fun nativeAllowed(position: AdsPosition): Boolean {
        val config = AppConfigManager.getNativeAdsConfig() ?: return false
        return when (position) {
            AdsPosition.IMAGE_PICKER -> config.imagePickerEnabled
            AdsPosition.HOME_BANNER -> config.homeBannerEnabled
            else -> config.savedImagePopupEnabled
        }
    }

    /** Loads the ad that [position] shows (native, rewarded, app-open or interstitial); [callback] gets it once loaded. */
    fun preloadAd(position: AdsPosition, callback: AdLoadCallback?) {
        val context = appContext ?: currentActivity ?: return
        // Null ads are dropped, so the callback sees loaded ads only.
        val loaded: (Any?) -> Unit = { ad -> if (ad != null) callback?.onAdLoaded(ad) }
        when (position) {
            // loadNativeAd does its own premium and config checks.
            AdsPosition.IMAGE_PICKER, AdsPosition.HOME_BANNER -> loadNativeAd(position, callback)
            AdsPosition.MAX_FREE_REWARD_ADS -> if (!isPremium(context)) requestRewarded(position, loaded)
            AdsPosition.APP_OPEN -> if (!isPremium(context)) requestAppOpen(position, loaded)
            else -> if (interstitialAllowed(position, context)) requestInterstitial(position, loaded)
        }
    }

    // App-open ad

    /**
     * Shows the app-open ad over the current activity unless it is blocked or another full-screen
     * ad is up; with none loaded, one is loaded for the next time.
     */
    fun showAppOpenAd(position: AdsPosition) {
        val activity = currentActivity ?: return
        // While another full-screen ad is up, or prompts block it, nothing shows and nothing is
        // loaded.
        if (appOpenBlocked || showingFullScreen || isPremium(activity)) return
        val ad = appOpenAd
        if (ad == null) {
            // Nothing shows on this return. The load keeps its ad in appOpenAd for the next one.
            requestAppOpen(position) {}
            return
        }
        // Cleared before showing, because an app-open ad shows once.
        appOpenAd = null
        ad.fullScreenContentCallback = fullScreen(onClosed = {}, onFailed = {})
        showingFullScreen = true
        ad.show(activity)
    }

    private fun requestAppOpen(position: AdsPosition, then: (AppOpenAd?) -> Unit) {
        appOpenAd?.let {
            then(it)
            return
        }
        request("app_open", position, { then(it as AppOpenAd?) }) { context, done ->
            AppOpenAd.load(context, APP_OPEN_UNIT, AdRequest.Builder().build(),
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        done(ad)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        logFailure("app_open", position, error)
                        done(null)
                    }
                })
        }
    }

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            currentActivity = activity
            // The post-increment sees 0 only on the first start after every activity stopped.
            // Between activities the new one starts before the old one stops, so the count goes 1,
            // 2, 1 and never reaches 0. On a cold start wentToBackground is false, so nothing
            // shows.
            if (startedActivities++ == 0 && wentToBackground) {
                wentToBackground = false
                // The flag covers one return only and is cleared by it.
                if (isLaunchingExternalActivity) isLaunchingExternalActivity = false
                else showAppOpenAd(AdsPosition.APP_OPEN)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityStopped(activity: Activity) {
            if (--startedActivities == 0) wentToBackground = true
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The reference is cleared only when it is still this activity, so an activity that
            // already took its place is kept.
            if (currentActivity === activity) currentActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    // Shared

    /** Closes the loading dialog shown while an ad loads, if one is up. */
    fun dismissLoadingDialog() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
    }

    private fun showLoadingDialog(activity: Activity) {
        // A finishing activity gets no dialog.
        if (activity.isFinishing) return
        // Only one loading dialog is up at a time.
        dismissLoadingDialog()
        loadingDialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            // The user cannot cancel it. Only dismissLoadingDialog closes it, once the load
            // answers.
            setCancelable(false)
            show()
        }
    }

    /**
     * Runs [load] once per format and position at a time; it calls its second argument with the
     * ad, or null when none filled, and every caller that waited gets that.
     */
    private fun request(
        format: String,
        position: AdsPosition,
        then: (Any?) -> Unit,
        load: (Context, (Any?) -> Unit) -> Unit
    ) {
        val context = appContext ?: currentActivity?.applicationContext
        if (context == null) {
            // With no context at all the caller is answered with null at once, so its done path
            // still runs.
            then(null)
            return
        }
        val key = format to position
        // A load of this format and position is already under way, so this caller waits for its
        // answer.
        pending[key]?.let {
            it.add(then)
            return
        }
        pending[key] = mutableListOf(then)
        // The key is removed before the waiters run, so a waiter that asks again starts a new load
        // instead of joining the finished one.
        load(context) { ad -> pending.remove(key)?.forEach { it(ad) } }
    }

    private fun fullScreen(
        onShown: () -> Unit = {},
        onClosed: () -> Unit,
        onFailed: () -> Unit
    ) = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() = onShown()

        override fun onAdDismissedFullScreenContent() {
            // The flag is cleared before the callbacks run, so a callback that shows another ad is
            // not blocked.
            showingFullScreen = false
            onClosed()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            showingFullScreen = false
            onFailed()
        }
    }

    /**
     * The application context is passed, whatever context the caller gave.
     */
    private fun isPremium(context: Context): Boolean = PremiumStatus.isPremium(context = context.applicationContext)

    private fun logFailure(format: String, position: AdsPosition, error: LoadAdError) {
        Timber.tag("AdsService").w("No %s ad for %s: %s", format, position, error)
    }
}

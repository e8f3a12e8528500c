/*
 * Exercises the interstitial and rewarded paths of AdsService under Robolectric, where the loads
 * come back without an ad, after starting Firebase, the remote config defaults and the service as
 * the application does. Remote values set inside each test decide whether the ON_SAVE interstitial
 * loads and at which removal count the ON_REMOVE one loads, and the premium flag skips ads
 * altogether. idle() delivers the no-fill result, so the assertions before and after it separate
 * what runs at once from what waits for the load. The teardown resets the remote value, the
 * removal counter and the premium flag, which live outside the test instance.
 */
package ixvelio.app.remove.repository

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.remove.base.ClickACloseAds
import app.remove.base.NonProUserListener
import app.remove.base.OnAdReward
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.AdsService.AdsPosition
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import premium.PremiumStatus

@RunWith(RobolectricTestRunner::class)
class AdsServiceTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private lateinit var activity: Activity

    @Before
    fun start() {
        // As the application does at start.
        FirebaseApp.initializeApp(application)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        AdsService.initialize(application)
        // A set-up activity is what the loading dialog and the ad calls are shown from.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        remoteConfig.setRemoteValue("interstitial_ads_config", null)
        // removeCount is kept on the service object rather than per test, so it is put back to
        // zero here.
        AdsService.removeCount = 0
        runBlocking { PremiumStatus.setPremiumActive(false, application) }
    }

    /**
     * Runs the pending main looper tasks, which is where the no-fill result arrives.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anInterstitialThatDoesNotFillStillRunsItsDoneCallback() {
        var done = 0
        // The defaults switch the save interstitial off: done at once, nothing loads.
        AdsService.showInterstitialAd(activity, AdsPosition.ON_SAVE) { done++ }
        assertEquals(1, done)
        // Nothing was started, so no load is pending.
        assertFalse(AdsService.isLoading(AdsPosition.ON_SAVE))

        remoteConfig.setRemoteValue("interstitial_ads_config", """{"enable":true,"on_click_save":true}""")
        AdsService.showInterstitialAd(activity, AdsPosition.ON_SAVE) { done++ }
        // It waits for the load, behind the loading dialog, and the no fill ends it.
        assertEquals(1, done)
        // The callback has not run yet: the load is pending and its dialog is up.
        assertTrue(AdsService.isLoading(AdsPosition.ON_SAVE))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle()
        assertEquals(2, done)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // After the no fill, no interstitial is held ready for a later call.
        assertFalse(AdsService.isInterstitialReady())

        // A premium user gets no ad: done at once.
        runBlocking { PremiumStatus.setPremiumActive(true, application) }
        AdsService.showInterstitialAd(activity, AdsPosition.ON_SAVE) { done++ }
        assertEquals(3, done)
        // The premium check comes before any load, so nothing is pending.
        assertFalse(AdsService.isLoading(AdsPosition.ON_SAVE))
    }

    @Test
    fun aRewardedAdThatDoesNotFillFallsBack() {
        val calls = mutableListOf<String>()
        // The three lambdas are reward, not finished and fallback; none of them runs until the
        // load answers.
        AdsService.showRewardedAdWithFallback(activity, AdsPosition.ON_SAVE,
            { calls += "reward" }, { calls += "not finished" }, { calls += "fallback" })
        assertEquals(emptyList<String>(), calls)
        idle()
        // On no fill only the fallback runs; neither the reward nor the not-finished lambda is
        // called.
        assertEquals(listOf("fallback"), calls)

        // The download-limit reward: with no ad the user is offered the subscription instead.
        AdsService.showRewardedAd(activity, AdsPosition.MAX_FREE_REWARD_ADS,
            OnAdReward { calls += "reward" },
            NonProUserListener { calls += "non pro" },
            object : ClickACloseAds {
                override fun shownAd(activity: Activity?) {
                    calls += "shown"
                }

                override fun onCloseAds(activity: Activity?, nextActivity: Class<out androidx.activity.ComponentActivity>?) {
                    calls += "closed"
                }
            },
            false)
        idle()
        // Only the non-pro listener fires; the shown and closed callbacks stay silent because no
        // ad was shown.
        assertEquals(listOf("fallback", "non pro"), calls)
        assertFalse(AdsService.hasMaxFreeRewardAd())
    }

    /** The removals (1 to 5) after which the removal interstitial was being loaded. */
    private fun removalsThatLoadTheAd(): List<Int> {
        AdsService.removeCount = 0
        return (1..5).filter {
            // isLoading is read right after the increment; the also block idles only once the
            // answer is taken.
            AdsService.removeCount++
            AdsService.isLoading(AdsPosition.ON_REMOVE).also { idle() }
        }
    }

    @Test
    fun theRemovalInterstitialLoadsAtTheRemoteRemovalCount() {
        // With the defaults, no removal count from 1 to 5 loads the ad.
        assertEquals(emptyList<Int>(), removalsThatLoadTheAd())

        remoteConfig.setRemoteValue("interstitial_ads_config", """{"enable":true,"after_remove_times":2}""")
        // Only the second removal loads it; none of the other four does.
        assertEquals(listOf(2), removalsThatLoadTheAd())

        remoteConfig.setRemoteValue("interstitial_ads_config", """{"enable":false,"after_remove_times":1}""")
        // enable false outweighs an after_remove_times of 1.
        assertEquals(emptyList<Int>(), removalsThatLoadTheAd())
    }
}

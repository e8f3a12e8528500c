/*
 * Drives HomeActivity through Robolectric from the launcher intent and checks what a user sees and
 * what it starts: the first-start tutorial, the tools that open ImagePickerActivity with a FEATURE
 * extra, the settings route after a storage denial, the upsell or pro badge, and the forced-update
 * dialog. Every test builds its activity with home(), which runs the full setup and then advances
 * the main looper so posted work lands. Started intents are then read one at a time from the
 * activity shadow's queue, in the order they were started. Dexter's static instance is reset
 * before each test and two remote-config keys after it, so no test sees another's request or
 * config.
 */
package ixvelio.app.remove.screen.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import app.dialog.CommonDialog
import app.dialog.EnhanceAnnouncementDialog
import app.dialog.PermissionDialogFragment
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.karumi.dexter.DexterActivity
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.SubscriptionRepository
import testing.awaitUntil
import testing.AppWithBackendTest

/** Home as the app starts it: tutorial, tools behind the storage permission, premium state, update gate. */
class HomeActivityTest : AppWithBackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The media-images permission that gates the tools; granted in one test, left ungranted in
     * another so Dexter has to ask.
     */
    private val storage = Manifest.permission.READ_MEDIA_IMAGES

    /** Dexter keeps its request in a static; each test is a fresh process, as on a device. */
    @org.junit.Before
    fun freshDexter() {
        // Reflection sets Dexter's private static field "instance" to null before every test.
        com.karumi.dexter.Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // Setting a remote value to null drops the override, so only the force-update test sees a
        // forced version or store URL.
        for (key in listOf("fetch_config", "version_config")) FirebaseRemoteConfig.getInstance().setRemoteValue(key, null)
    }

    /**
     * Advances the main looper's clock by the given seconds (one by default) and runs everything
     * that falls due, delayed posts included, which a plain idle would leave queued.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun home(): HomeActivity {
        // The !! fails the test at once if the package declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start, resume and visible; the idle
        // afterwards lets the screen's posted work run before any check.
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * False, rather than an exception, when the id is absent; otherwise true only if the view and
     * all its ancestors are visible.
     */
    private fun HomeActivity.shown(id: Int) = findViewById<View>(id)?.isShown == true

    @Test
    fun startsOnHomeWithTheTutorialOnTheFirstStartOnly() {
        val first = home()
        assertTrue(first.shown(R.id.btnSetting))
        assertTrue("tutorial", first.shown(R.id.tvGuideline))
        // Completing the tutorial is expected to hide it and then bring up the enhance
        // announcement.
        first.findViewById<View>(R.id.btnTutorialAction)!!.performClick()
        idle()
        assertFalse(first.binding.tutorialView.isShown)
        // The tutorial closed: the enhance announcement follows.
        assertTrue(first.supportFragmentManager.fragments.any { it is EnhanceAnnouncementDialog })

        // A second activity in the same test must not show the tutorial, so finishing it the first
        // time has to persist beyond that activity instance.
        val second = home()
        assertFalse(second.binding.tutorialView.isShown)
    }

    @Test
    fun eachToolOpensThePickerForItsFeatureOnceStorageIsGranted() {
        // Granted before the activity exists, so each tap goes straight to the picker instead of a
        // permission request.
        shadowOf(app).grantPermissions(storage)
        val home = home()
        val events = FirebaseAnalytics.getInstance(app)
        // Only events logged after this count; setup may log events of its own.
        val before = events.loggedEvents.size

        // Each call takes exactly one started intent off the queue, so a tap that started two
        // activities would shift every later check.
        fun opens(feature: String, tap: () -> Unit) {
            tap()
            idle()
            val started = shadowOf(home).nextStartedActivity
            assertEquals(ImagePickerActivity::class.java.name, started.component!!.className)
            assertEquals(feature, started.getStringExtra("FEATURE"))
        }
        // The add-photo button's sheet, then the home's own entries.
        for ((tool, feature) in listOf(R.id.remove_object to "REMOVAL", R.id.enhance_image to "ENHANCE", R.id.restyle_photo to "RESTYLE")) {
            opens(feature) {
                home.binding.rotationButton.performClick()
                idle()
                home.findViewById<View>(tool)!!.performClick()
            }
        }
        opens("ENHANCE") { home.binding.btnEnhance.performClick() }
        opens("RESTYLE") { home.binding.btnRestyle.performClick() }

        // Five taps give five click events in tap order: the sheet's REMOVE, ENHANCE and RESTYLE,
        // then the home's own ENHANCE and RESTYLE; other events are filtered out.
        val clicks = events.loggedEvents.drop(before).filter { it.startsWith("HOMEPAGE_CLICK_BUTTON_") }
        assertEquals(
            listOf("REMOVE", "ENHANCE", "RESTYLE", "ENHANCE", "RESTYLE").map { "HOMEPAGE_CLICK_BUTTON_$it" },
            clicks
        )
    }

    @Test
    fun aPermanentlyDeniedStorageOffersTheAppSettings() {
        // No permission is granted here, so the tap must start DexterActivity to ask.
        val home = home()
        home.binding.btnEnhance.performClick()
        idle()
        val ask = shadowOf(home).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, ask.component!!.className)
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, ask).setup().get()
        // The denial is fed straight into DexterActivity's result callback, which reports it back
        // to the home screen.
        dexter.onRequestPermissionsResult(42, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()

        val dialog = home.supportFragmentManager.fragments.filterIsInstance<PermissionDialogFragment>().single()
        assertTrue(dialog.requireDialog().isShowing)
        // Drains every intent queued so far, so the next read is only what the settings button
        // starts.
        while (shadowOf(home).nextStartedActivity != null) continue
        dialog.requireDialog().findViewById<View>(R.id.vGoSetting)!!.performClick()
        idle()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings page is opened for this app's own package.
        assertEquals(Uri.parse("package:${app.packageName}"), settings.data)
    }

    @Test
    fun aFreeUserSeesTheUpsellAndAPremiumUserTheProBadge() {
        val free = home()
        // A free user sees the upsell banner and no badge.
        assertTrue(free.binding.ivUnlockProBanner.root.isShown)
        assertFalse(free.binding.ivProBadge.isShown)

        // Records a yearly subscription on the repository's billing client, purchaseState 0 and
        // not acknowledged; only a home built afterwards is checked.
        KoinJavaComponent.get<SubscriptionRepository>(SubscriptionRepository::class.java).client.recordPurchase(
            "subs",
            Purchase(
                """{"orderId":"GPA.1","packageName":"ixvelio.app.remove","productId":"ixvelio_premium_yearly",""" +
                    """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
                "signature"
            )
        )
        val premium = home()
        // Polled rather than asserted at once: the badge shows only after the purchase has been
        // read.
        awaitUntil { premium.binding.ivProBadge.isShown }
        assertFalse(premium.binding.ivUnlockProBanner.root.isShown)
    }

    @Test
    fun aForceUpdateCannotBeDismissedAndOpensTheStore() {
        val config = FirebaseRemoteConfig.getInstance()
        // The test expects this minimum version of 9.0.0 to force the update dialog on start.
        config.setRemoteValue("fetch_config", """{"min_force_update_app_version":"9.0.0"}""")
        config.setRemoteValue("version_config", """{"url":"https://store.example/app"}""")
        val home = home()

        val update = home.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        // Back is pressed on the dialog itself; a forced update must keep it showing and hide the
        // secondary button, so there is no way out but Update.
        update.requireDialog().onBackPressed()
        idle()
        assertTrue(update.requireDialog().isShowing)
        assertFalse(update.binding.vSecondary.isShown)
        // Update opens the url from version_config.
        update.binding.vPrimary.performClick()
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://store.example/app"), store.data)

        // With no url, Update opens the app's store page.
        config.setRemoteValue("version_config", "{}")
        // A new activity reads the changed config; the first one's store intent was already taken
        // off its queue.
        val noUrl = home()
        noUrl.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().binding.vPrimary.performClick()
        // The fallback is the store details page for this app's package id.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.remove"), shadowOf(noUrl).nextStartedActivity.data)
    }
}

/*
 * Drives BaseViewModel under Robolectric with the app's Koin graph and a local BackendServer on
 * port 8765. It covers picking images for restyle, enhance and object removal, and refreshing the
 * subscription. Setup builds the view model in a ViewModelStore with the dependencies its factory
 * would use. Each test then reads the effects from outside: the upload file's size through
 * BitmapHandler, the events on processEventFlow, the is_premium analytics property, the snap_edit
 * preferences and the transactions the server recorded. Tear-down undoes each of these, so tests
 * do not see one another's state.
 */
package app.remove.base

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.remove.event.ProcessEvent
import app.remove.network.ApiService
import backend.BackendServer
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Calendar
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import premium.PremiumStatus
import repository.BitmapHandler
import repository.SubscriptionRepository
import testing.awaitUntil
import testing.startAppKoin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaseViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = ViewModelStore()
    private lateinit var server: BackendServer
    private lateinit var handler: BitmapHandler
    private lateinit var subscriptions: SubscriptionRepository
    private lateinit var viewModel: BaseViewModel

    @Before
    fun start() {
        // As the application starts: Firebase, the remote config defaults, Koin; the backend stand-in.
        startAppKoin(app)
        // Clearing the property first lets the refresh tests wait for it to become non-null, as
        // the sign that the status check has finished.
        FirebaseAnalytics.getInstance(app).setUserProperty("is_premium", null)
        // A new server per test, closed in stop(), so what it records belongs to the current test
        // only.
        server = BackendServer(8765, app.getString(R.string.api_key))
        handler = KoinJavaComponent.get(BitmapHandler::class.java)
        subscriptions = KoinJavaComponent.get(SubscriptionRepository::class.java)
        // As its Koin definition (BaseViewModelFactory) builds it.
        viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BaseViewModel(handler, subscriptions, app, KoinJavaComponent.get(ApiService::class.java)) as T
        }).get(BaseViewModel::class.java)
    }

    @After
    fun stop() {
        // Clearing the store first cancels the view model's scope before Koin and the server it
        // uses go away.
        store.clear()
        // Passing null forgets the values a test set, so later tests read the preset defaults
        // again.
        for (key in listOf("restyle_presets", "enhance_presets")) FirebaseRemoteConfig.getInstance().setRemoteValue(key, null)
        stopKoin()
        server.close()
    }

    /**
     * Writes a 4000 x 3000 bitmap into the handler's directory and returns a file Uri to it. Its
     * 4:3 shape is why each expected upload size below keeps 4:3, for example 1000 x 750.
     */
    private fun pick(): Uri {
        val picked = handler.directory() + "picked.jpg"
        handler.write(Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888), picked)
        return Uri.fromFile(File(picked))
    }

    /**
     * Runs start, then collects the next two events from processEventFlow. Each pick here emits a
     * processing event and then its outcome, so element 1 is the result. The timeout fails the
     * test instead of hanging if fewer than two arrive.
     */
    private fun events(start: () -> Unit): List<ProcessEvent> = runBlocking {
        start()
        withTimeout(20_000) { viewModel.processEventFlow.take(2).toList() }
    }

    /**
     * Width and height of the file at uploadPath(), where a pick leaves the image to upload.
     */
    private fun uploadSize() = handler.getImageSize(handler.uploadPath())

    private fun prefs() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    private fun isPremiumProperty() = FirebaseAnalytics.getInstance(app).getUserProperty("is_premium")

    @Test
    fun writesAPickedImageWithinTheFreeOrThePremiumPresets() {
        val config = FirebaseRemoteConfig.getInstance()
        // These remote values override the defaults, so the bounds below come from these numbers.
        // Restyle uses free 1000 and premium 2000. Enhance uses standard upload 1000 with a
        // maximum of 3000, and premium upload 2000 with a maximum of 4000.
        config.setRemoteValue("restyle_presets", """{"premium_dimension":2000,"free_dimension":1000}""")
        config.setRemoteValue(
            "enhance_presets",
            """{"premium_upload_image_size":2000,"standard_upload_image_size":1000,""" +
                """"premium_max_supported_image_size":4000,"standard_max_supported_image_size":3000}"""
        )
        val uri = pick()

        assertEquals(
            listOf(ProcessEvent.ProcessingPickImage, ProcessEvent.ProcessPickRestyleDone),
            events { viewModel.handleImageForRestyle(uri) }
        )
        // Free restyle scales the 4000-wide pick down to free_dimension 1000, keeping 4:3, which
        // gives 1000 x 750.
        assertEquals(kotlin.Pair(1000, 750), uploadSize())
        // Larger than the free maximum: scaled to that maximum.
        assertEquals(ProcessEvent.ProcessPickEnhanceDone, events { viewModel.handleImageForEnhance(uri) }[1])
        // 3000 x 2250 follows standard_max_supported_image_size 3000, not
        // standard_upload_image_size 1000.
        assertEquals(kotlin.Pair(3000, 2250), uploadSize())

        // From here on, the premium values apply to the same picked image.
        runBlocking { PremiumStatus.setPremiumActive(true) }

        events { viewModel.handleImageForRestyle(uri) }
        assertEquals(kotlin.Pair(2000, 1500), uploadSize())
        events { viewModel.handleImageForEnhance(uri) }
        // Premium enhance also gives 2000 x 1500. Here premium_upload_image_size 2000 bounds it,
        // not the 4000 premium maximum, unlike the free case above, where the maximum applied.
        assertEquals(kotlin.Pair(2000, 1500), uploadSize())
    }

    @Test
    fun writesTheUploadAndLocalFilesForRemovalAndReportsFailures() {
        // No presets are set here, so the remote config defaults apply.
        val uri = pick()

        assertEquals(ProcessEvent.ProcessPickObjectRemovalDone, events { viewModel.handleImageForRemoveObject(uri) }[1])

        // The expected sizes match the default sizes 1200 and 3000 that AppConfigManagerTest
        // reads. Applied to the 4000 x 3000 pick, they give a 1200 x 900 upload copy and a 3000 x
        // 2250 local copy.
        assertEquals(kotlin.Pair(1200, 900), uploadSize())
        assertEquals(kotlin.Pair(3000, 2250), handler.imageSize())
        // A file Uri with nothing behind it makes the pick fail, reported as ProcessPickFailed in
        // place of a done event.
        assertEquals(ProcessEvent.ProcessPickFailed, events { viewModel.handleImageForRestyle(Uri.parse("file:///none.jpg")) }[1])
        assertEquals(ProcessEvent.ProcessPickFailed, events { viewModel.handleImageForEnhance(Uri.parse("file:///none.jpg")) }[1])
    }

    /** The test's own purchase of [productId], made a day ago; gives its purchase time. */
    private fun recordPurchase(productId: String): Long {
        // One day back: the yearly expiry computed from it then lies about a year ahead.
        val purchaseTime = System.currentTimeMillis() - 86_400_000L
        // acknowledged false gives the refresh a purchase it still has to acknowledge.
        subscriptions.client.recordPurchase(
            "subs",
            Purchase(
                """{"orderId":"GPA.1","packageName":"ixvelio.app.remove","productId":"$productId",""" +
                    """"purchaseTime":$purchaseTime,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
                "signature"
            )
        )
        return purchaseTime
    }

    @Test
    fun aRefreshWithoutPurchaseLeavesTheUserFree() {
        // Nothing was recorded on subscriptions.client in this test, so the refresh finds no
        // purchase.
        viewModel.checkSubscriptionStatus()

        // The property goes from null, cleared in start(), to a value only once the refresh has
        // run. Polling for that keeps the assertions from racing it.
        awaitUntil { isPremiumProperty() != null }
        assertEquals("false", isPremiumProperty())
        assertFalse(PremiumStatus.isPremium())
        assertTrue(server.transactions().isEmpty())
        // No expiry is stored for a free user.
        assertFalse(prefs().contains("SUBSCRIPTION_EXPIRED_AT"))
    }

    @Test
    fun aRefreshAcknowledgesAPurchaseReportsItAndSetsPremiumWithItsExpiry() {
        // Pins the device ID that the report to the server is expected to carry as deviceID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val purchaseTime = recordPurchase("ixvelio_premium_yearly")

        viewModel.checkSubscriptionStatus()

        // Waits on all three effects together, since each is written asynchronously.
        awaitUntil { isPremiumProperty() == "true" && server.transactions().isNotEmpty() && prefs().contains("SUBSCRIPTION_EXPIRED_AT") }
        assertTrue(PremiumStatus.isPremium())
        assertTrue(runBlocking { subscriptions.getPurchases("subs")!!.single().first.c() })
        val sent = server.transactions().single()
        assertEquals("device-1", sent["deviceID"])
        assertEquals("android", sent["os"])
        assertEquals("ixvelio_premium_yearly", sent["sub_id"])
        assertEquals(Build.MODEL, sent["phone_name"])
        // Rebuilds the signature: the eight fields joined with | in this order, with absent ones
        // as empty strings, then MD5 as lowercase hex. padStart restores the leading zeros that
        // BigInteger.toString drops, so the string is always 32 digits.
        val signed = listOf("deviceID", "os", "sub_id", "country", "current_time", "phone_name", "os_version", "version")
            .joinToString("|") { sent[it].orEmpty() }
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.toByteArray())).toString(16).padStart(32, '0')
        assertEquals(md5, sent["signature"])
        // The expected expiry is one calendar year after the purchase time, added with Calendar
        // rather than as a fixed number of milliseconds.
        val expiry = Calendar.getInstance().apply { timeInMillis = purchaseTime; add(Calendar.YEAR, 1) }.timeInMillis
        assertEquals(expiry, prefs().getLong("SUBSCRIPTION_EXPIRED_AT", 0))
        // The stored management URL names both the product and the package.
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=ixvelio_premium_yearly&package=ixvelio.app.remove",
            prefs().getString("SUBSCRIPTION_MANAGEMENT_URL", null)
        )
    }
}

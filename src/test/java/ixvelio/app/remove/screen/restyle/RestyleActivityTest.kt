/*
 * Tests RestyleActivity against a BackendServer each test starts and closes itself, under its own
 * Robolectric config with a fixed screen size and native graphics so bitmaps hold real pixels.
 * Before each test a 40 by 30 picture of red 200 is written to BitmapHandler's upload path for the
 * screen to open. Results are judged by the red channel at the centre of what vSnapPad shows: 190
 * to 210 is the original, 0 to 100 the Invert result. await idles the main looper 20 ms on every
 * poll so layout and loads go on, and restyleCalls counts requests to the restyle endpoint so a
 * repeated tap can be checked to cost no second call.
 */
package ixvelio.app.remove.screen.restyle

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog.CommonDialog
import app.dialog.LoadingDialogFragment
import app.dialog.SaveFinishDialogFragment
import app.dialog.TierSelectDialog
import backend.BackendServer
import coil.drawable.CrossfadeDrawable
import com.android.billingclient.api.Purchase
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import premium.PremiumStatus
import repository.BitmapHandler
import repository.SubscriptionRepository
import repository.TestMediaStoreProvider
import testing.awaitUntil
import java.util.concurrent.TimeUnit

/** The restyle screen, opened on a picked picture, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxveLioApplication::class, qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestyleActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // The key passed to the server is the app's own api_key string.
        server = BackendServer(8765, app.getString(R.string.api_key))
        // The picked picture, where the picker leaves it for the screen: one colour.
        val handler = KoinJavaComponent.get<BitmapHandler>(BitmapHandler::class.java)
        // eraseColor fills every pixel, so any sampled point reads red 200.
        handler.write(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 80, 40)) }, handler.uploadPath())
    }

    @After
    fun stop() {
        // Koin's global context is stopped so the application built for the next test can start it
        // again.
        stopKoin()
        server.close()
    }

    /**
     * Opened as for a picked gallery image, not a sample.
     */
    private fun open(): RestyleActivity = Robolectric.buildActivity(
        RestyleActivity::class.java,
        Intent(app, RestyleActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)
    ).setup().get()

    /** awaitUntil, with the clock moving so that the lists lay out and the loads land. */
    private fun await(condition: () -> Boolean) = awaitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); condition() }

    /**
     * Looks through a CrossfadeDrawable to its end drawable, then takes the bitmap of a
     * BitmapDrawable; anything else gives null.
     */
    private fun ImageView.bitmap(): Bitmap? = drawable.let { (it as? CrossfadeDrawable)?.end ?: it }.let { (it as? BitmapDrawable)?.bitmap }

    /** The red of the picture the screen shows (the picked one is 200). */
    private fun RestyleActivity.shownRed(): Int = binding.vSnapPad.bitmap()?.let { Color.red(it.getPixel(it.width / 2, it.height / 2)) } ?: -1

    /**
     * Only rows laid out as children of the list, in their displayed order.
     */
    private fun RestyleActivity.tiles(): List<View> = (0 until binding.rvStyles.childCount).map { binding.rvStyles.getChildAt(it) }

    private fun restyleCalls() = server.requests().count { it.path.endsWith("/api/v1/restyle") }

    private fun RestyleActivity.tapInvert() {
        // Waits for all four tiles, taps Invert by label, then for compare to show and the centre
        // red to fall to 0..100.
        await { tiles().size == 4 }
        tiles().single { it.findViewById<TextView>(R.id.tvLabel)!!.text == "Invert" }.performClick()
        await { binding.btnCompare.isShown && shownRed() in 0..100 }
    }

    @Test
    fun theStylesShowAsTilesAndATapRestylesOnce() {
        val activity = open()
        await { activity.tiles().size == 4 && activity.tiles().all { it.findViewById<ImageView>(R.id.ivImage)!!.bitmap()?.width != 48 } }
        assertEquals(listOf("Sepia", "Invert", "Grayscale", "Posterize"), activity.tiles().map { it.findViewById<TextView>(R.id.tvLabel)!!.text.toString() })
        await { activity.shownRed() in 190..210 }

        activity.tapInvert()
        // One tap makes exactly one restyle request.
        assertEquals(1, restyleCalls())
        assertTrue(activity.binding.btnSave.isEnabled)
        assertTrue(activity.tiles()[1].findViewById<View>(R.id.ivTick)!!.isShown)

        // Tapping the chosen tile again keeps invert selected without another request.
        activity.tiles()[1].performClick()
        await { activity.viewModel.uiState.value.selectedStyle == "invert" }
        assertEquals(1, restyleCalls())
    }

    @Test
    fun compareShowsTheOriginalWhileHeld() {
        val activity = open()
        activity.tapInvert()
        val compare = activity.binding.btnCompare
        val now = SystemClock.uptimeMillis()

        // Pressing and holding compare shows the original, red back at about 200.
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        await { activity.shownRed() in 190..210 }
        // Releasing 500 ms later brings the Invert result back.
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 1f, 1f, 0))
        await { activity.shownRed() in 0..100 }
    }

    @Test
    fun saveAddsTheResultToTheGalleryAndShowsThePopup() {
        // The provider gives the save a MediaStore the test can query.
        val gallery = TestMediaStoreProvider.register()
        // A premium user (the test's own purchase) saves without the tier dialog.
        KoinJavaComponent.get<SubscriptionRepository>(SubscriptionRepository::class.java).client.recordPurchase(
            "subs",
            Purchase(
                """{"orderId":"GPA.1","packageName":"ixvelio.app.remove","productId":"ixvelio_premium_yearly",""" +
                    """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
                "signature"
            )
        )
        val activity = open()
        // Premium has to be known before saving, otherwise the tier dialog would appear.
        await { PremiumStatus.isPremium() }
        activity.tapInvert()

        activity.binding.btnSave.performClick()
        await { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } }
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            // The save adds exactly one image.
            assertEquals(1, it.count)
        }
        // The popup's imageUri points at the saved file; its pixel red below 100 shows the result,
        // not the original, was saved.
        val saved = (activity.supportFragmentManager.fragments.single { it is SaveFinishDialogFragment } as SaveFinishDialogFragment).imageUri!!
        val bitmap = KoinJavaComponent.get<BitmapHandler>(BitmapHandler::class.java).decodeBitmap(saved)
        assertTrue(Color.red(bitmap.getPixel(5, 5)) < 100)
        // The restyle save count rises from 0 to 1.
        assertEquals(1, app.getSharedPreferences("snap_edit", 0).getInt("SAVED_RESTYLE_IMAGE_COUNT", 0))
        gallery.shutdown()
    }

    @Test
    fun aFreeUsersStandardChoiceSavesToTheGalleryWithThePopup() {
        val gallery = TestMediaStoreProvider.register()
        val activity = open()
        activity.tapInvert()
        activity.binding.btnSave.performClick()
        // Set inside the await once the dialog is found by its tag.
        lateinit var tiers: TierSelectDialog
        // The dialog is clicked only after it has resumed, so its views are in place.
        await {
            (activity.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as? TierSelectDialog)
                ?.also { tiers = it }?.isResumed == true
        }
        // The test treats ivBestIcon as the standard choice.
        tiers.binding.ivBestIcon.performClick()
        await { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } }
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(1, it.count)
        }
        gallery.shutdown()
    }

    @Test
    fun aStylesErrorShowsTheErrorAndLeavesTheScreenUsable() {
        // Closed before the screen opens, so the styles request cannot connect.
        server.close()
        val activity = open()

        await { activity.supportFragmentManager.fragments.any { it is CommonDialog && it.isAdded } }
        val error = activity.supportFragmentManager.fragments.single { it is CommonDialog } as CommonDialog
        // The error shows the no-connection body.
        assertEquals(app.getString(R.string.popup_error_no_connection_body), error.message.toString())
        // After the error the block view and loading dialog must be gone, and the state no longer
        // loading, so the screen can be used.
        await { !activity.binding.blockView.isShown && activity.supportFragmentManager.fragments.none { it is LoadingDialogFragment } }
        assertFalse(activity.viewModel.uiState.value.isLoading)
    }
}

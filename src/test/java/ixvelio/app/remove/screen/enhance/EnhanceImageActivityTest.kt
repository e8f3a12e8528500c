/*
 * Exercises EnhanceImageActivity under Robolectric against a BackendServer that is started once
 * for the class. Each test writes a small synthetic image to the upload path, sets the
 * "enhance_presets" remote value and opens the screen with ARG_IS_SAMPLE_IMAGE set to false. It
 * then waits through awaitUntil for result sizes, views or dialogs, and reads the server's request
 * log to see which endpoint was called. tearDown clears the remote value, turns premium off and
 * stops Koin, so these settings start from the same place in each test.
 */
package ixvelio.app.remove.screen.enhance

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import app.dialog.TierSelectDialog
import backend.BackendServer
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import enhance.EnhanceImageViewModel
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import premium.PremiumStatus
import repository.BitmapHandler
import repository.SubscriptionRepository
import repository.TestMediaStoreProvider
import testing.awaitUntil

/** The enhance screen, opened on a picked image, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxveLioApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceImageActivityTest {
    companion object {
        /** The app's R.string.api_key, which its tokens are signed with. */
        private const val API_KEY = "bG9kRBfinOZarY9bWBjfYy6vVQCvGI9vWSIqCT7bAZZ8IT2kJQauGO2vkStd"
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BackendServer(8765, API_KEY)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This test's own BitmapHandler built on the application, used to write inputs and read back
     * sizes.
     */
    private val handler = BitmapHandler(app)

    @After
    fun tearDown() {
        // Clears the override; open sets it again for each test.
        FirebaseRemoteConfig.getInstance().setRemoteValue("enhance_presets", null)
        // Turns premium off, since the premium test turns it on.
        runBlocking { PremiumStatus.setPremiumActive(false) }
        stopKoin()
    }

    /** A 40x30 white image, with a black 8x16 (person-shaped) region when [withPerson]. */
    private fun picked(withPerson: Boolean) = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        if (withPerson) for (x in 8 until 16) for (y in 6 until 22) setPixel(x, y, Color.BLACK)
    }

    /** Picks the image and opens the screen; the image is past the extra upscale's limit. */
    private fun open(image: Bitmap): EnhanceImageActivity {
        handler.write(image, handler.uploadPath())
        // Sets standard_max_supported_image_size to 3000 and upscale_max_image_size to 10; the
        // 40x30 input is larger than 10.
        FirebaseRemoteConfig.getInstance().setRemoteValue(
            "enhance_presets", """{"standard_max_supported_image_size":3000,"upscale_max_image_size":10}"""
        )
        val intent = Intent(app, EnhanceImageActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)
        return Robolectric.buildActivity(EnhanceImageActivity::class.java, intent).setup().get()
    }

    /**
     * The current result's width and height as a pair, or null while there is no result yet.
     */
    private fun EnhanceImageActivity.afterSize() = viewModel.resultImage.value?.let { handler.getImageSize(it) }

    /** The save sheet, once it is on screen. */
    private fun EnhanceImageActivity.tierSheet(): TierSelectDialog {
        lateinit var tiers: TierSelectDialog
        // A fragment found but not yet resumed is captured anyway and the wait goes on, so the
        // dialog returned is always resumed.
        awaitUntil {
            (supportFragmentManager.findFragmentByTag("DownloadImageSelectionFragment") as? TierSelectDialog)
                ?.also { tiers = it }?.isResumed == true
        }
        return tiers
    }

    /**
     * Counts logged requests whose path ends in "/enhance"; "/pro/enhance" matches as well.
     */
    private fun enhanceCalls() = server.requests().count { it.path.endsWith("/enhance") }

    @Test
    fun aPickedImageIsEnhancedTwiceItsSizeAndShownBeforeAndAfter() {
        val activity = open(picked(false))
        awaitUntil { activity.tutorialView != null }
        // The 2x result: 40x30 becomes 80x60.
        assertEquals(kotlin.Pair(80, 60), activity.afterSize())
        // The block view is hidden once the result is in.
        assertEquals(View.GONE, activity.binding.blockView.visibility)
        val slider = activity.binding.vSnapPad.binding
        awaitUntil { slider.beforeImageView.drawable != null && slider.afterImageView.drawable != null }
        // The before image shows the 40-wide input and the after image the 80-wide result.
        assertEquals(40, slider.beforeImageView.drawable.intrinsicWidth)
        assertEquals(80, slider.afterImageView.drawable.intrinsicWidth)
        // The thumb dragged past the track's end and released there: the drag ends.
        val bar = slider.seekbar
        val thumb = bar.thumb.bounds
        val time = SystemClock.uptimeMillis()
        // Every event sits at the thumb's vertical centre and shares one timestamp.
        val touch = { action: Int, x: Float -> bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, thumb.exactCenterY(), 0)) }
        touch(MotionEvent.ACTION_DOWN, thumb.exactCenterX())
        touch(MotionEvent.ACTION_MOVE, bar.width * 2f)
        touch(MotionEvent.ACTION_UP, bar.width * 2f)
        assertFalse(bar.isPressed)
        // No faces: the dialog says so. The tutorial, once shown, is not shown again.
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is app.dialog.CommonDialog })
        // Mode 0 is Context.MODE_PRIVATE.
        assertTrue(app.getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false))
    }

    @Test
    fun fourTimesForAFreeUserOpensThePlansAndSaveOffersTheTiers() {
        val free = open(picked(false))
        awaitUntil { free.tutorialView != null }
        // Taken before the 4x click; the same count afterwards means no enhance request was sent.
        val calls = enhanceCalls()
        free.binding.btnZoom4x.performClick()
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(free).nextStartedActivity.component!!.className)
        assertEquals(calls, enhanceCalls())
        // Save, for a free user, offers the tiers; pro opens the plans.
        free.binding.actionButton.performClick()
        val tiers = free.tierSheet()
        // The pro option on the tier sheet opens the plans.
        tiers.binding.ivIcon.performClick()
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(free).nextStartedActivity.component!!.className)
        // Nothing is saved.
        assertEquals(null, free.viewModel.savedImage)
    }

    @Test
    fun fourTimesForAPremiumUserGivesFourTimesTheSize() {
        // The billing stand-in holds a purchase, so the screen's purchase check keeps the user premium.
        KoinJavaComponent.get<SubscriptionRepository>(SubscriptionRepository::class.java).client.recordPurchase(
            "subs",
            Purchase(
                """{"orderId":"GPA.1","packageName":"ixvelio.app.remove","productId":"ixvelio_premium_yearly",""" +
                    """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""",
                "signature"
            )
        )
        // Premium is turned on before the screen opens.
        runBlocking { PremiumStatus.setPremiumActive(true) }
        val activity = open(picked(false))
        // The 2x result comes first; 4x then gives 160x120.
        awaitUntil { activity.afterSize() == kotlin.Pair(80, 60) }
        activity.binding.btnZoom4x.performClick()
        awaitUntil { activity.afterSize() == kotlin.Pair(160, 120) }
        // The 4x request went to the pro endpoint.
        assertTrue(server.requests().any { it.path.endsWith("/pro/enhance") })
    }

    @Test
    fun facesAreShownAndAModelChangesTheAfterImage() {
        val activity = open(picked(true))
        awaitUntil { activity.tutorialView != null }
        // The original, then the face found.
        awaitUntil { activity.faceController.adapter.itemCount == 2 }
        assertEquals(listOf("Model 1", "Model 2", "Model 3", "Model 4"), activity.optionViews.map { it.text.toString() })
        val before = activity.viewModel.resultImage.value
        // The pixel (24, 28) maps back to (12, 14) of the 40x30 input, inside the black block; any
        // red value below 60 is treated as BLACK so that near-black also passes.
        assertEquals(Color.BLACK, Color.red(handler.decodeBitmap(before).getPixel(24, 28)).let { if (it < 60) Color.BLACK else it })

        // Model 2 inverts the face: its black turns white.
        activity.optionViews[1].performClick()
        // Waits for a new result and for the block view to hide.
        awaitUntil { activity.viewModel.resultImage.value != before && activity.binding.blockView.visibility == View.GONE }
        // A red value above 200 shows the pixel turned near white.
        assertTrue(Color.red(handler.decodeBitmap(activity.viewModel.resultImage.value).getPixel(24, 28)) > 200)

        // Two models: the options for both stay, the rest are hidden.
        activity.viewModel.additionalFacesState.value = EnhanceImageViewModel.AdditionalFaceState(2, emptyList())
        awaitUntil { activity.optionViews.count { it.visibility == View.VISIBLE } < 4 }
        assertEquals(listOf("Model 1", "Model 2"), activity.optionViews.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
    }

    @Test
    fun aNewImagePickedFromTheScreenIsEnhancedInIt() {
        val activity = open(picked(false))
        awaitUntil { activity.afterSize() == kotlin.Pair(80, 60) }
        val next = java.io.File(app.cacheDir, "next.png")
        // A 50x20 bitmap, never filled and so fully transparent, written to the cache directory.
        handler.write(Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888), next.path)

        // What the saved popup's enhance option hands on.
        activity.viewModel.handleImageForEnhance(android.net.Uri.fromFile(next))
        // The new image doubled: 50x20 becomes 100x40.
        awaitUntil { activity.afterSize() == kotlin.Pair(100, 40) }
        assertEquals(kotlin.Pair(50, 20), handler.getImageSize(activity.viewModel.initialImage.value!!))
        // The image is handled in place: no activity is started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun saveWritesTheResultToMediaStore() {
        // Registers the gallery provider, which is shut down at the end.
        val gallery = TestMediaStoreProvider.register()
        val activity = open(picked(false))
        awaitUntil { activity.tutorialView != null }
        activity.binding.actionButton.performClick()
        val tiers = activity.tierSheet()
        tiers.binding.ivBestIcon.performClick()
        awaitUntil { activity.viewModel.savedImage != null }
        val saved = activity.viewModel.savedImage!!.savedUri
        // The saved image is the 80-wide result.
        assertEquals(80, handler.decodeBitmap(saved).width)
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(1, it.count)
        }
        gallery.shutdown()
    }

    @Test
    fun aBackendErrorShowsRetryAndRetryEnhances() {
        // Closed before opening, so the first enhance fails.
        server.close()
        val activity = open(picked(false))
        awaitUntil { activity.binding.btnRetry.visibility == View.VISIBLE }
        assertEquals(null, activity.viewModel.resultImage.value)

        // A new server on the same port with the same key; assigning it to server lets @AfterClass
        // close it.
        server = BackendServer(8765, API_KEY)
        activity.binding.btnRetry.performClick()
        awaitUntil { activity.afterSize() == kotlin.Pair(80, 60) }
        // The retry button hides once the result is in.
        awaitUntil { activity.binding.btnRetry.visibility == View.GONE }
    }
}

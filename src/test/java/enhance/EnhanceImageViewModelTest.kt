/*
 * Runs the enhance view model under Robolectric with Koin started for the app, a BackendServer on
 * port 8765, and a 40 by 30 bitmap written to the handler's upload path. Remote config caps the
 * extra upscale at 10, so the result size comes from the model's zoom alone: 40 by 30 becomes 80
 * by 60 for model 2 and 160 by 120 for model 4. Each test builds the view model as its Koin
 * definition does and collects the ad event flow on an IO scope, as an activity would. It then
 * polls the result size with awaitUntil and checks which /enhance paths the server recorded. The
 * teardown resets remote config and the premium flag, stops Koin and closes the server, so one
 * test does not leak into the next.
 */
package enhance

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import app.di3.EnhanceImageViewModelFactory
import backend.BackendServer
import base.AdEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.AdsService
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import premium.PremiumStatus
import repository.BitmapHandler
import repository.TestMediaStoreProvider
import state.EnhanceImageState
import testing.awaitUntil
import testing.startAppKoin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceImageViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var handler: BitmapHandler

    @Before
    fun start() {
        startAppKoin(app)
        // The picked image is beyond the extra upscale's limit: the result is the model's zoom alone.
        FirebaseRemoteConfig.getInstance().setRemoteValue(
            "enhance_presets",
            """{"standard_max_supported_image_size":3000,"upscale_max_image_size":10}"""
        )
        // Built with the app's api_key string; the requests it records are read later through
        // requests().
        server = BackendServer(8765, app.getString(R.string.api_key))
        handler = KoinJavaComponent.get(BitmapHandler::class.java)
        // This 40 by 30 image is what the view model picks up; doubled it is 80 by 60 and
        // quadrupled 160 by 120, the sizes the awaits below look for.
        handler.write(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), handler.uploadPath())
    }

    @After
    fun stop() {
        // Null clears the value set in start, so later tests see the defaults again.
        FirebaseRemoteConfig.getInstance().setRemoteValue("enhance_presets", null)
        // The premium flag is kept in a process-wide store: back to free for the next test.
        runBlocking { PremiumStatus.setPremiumActive(false) }
        stopKoin()
        server.close()
    }

    /**
     * Null until there is a result path; otherwise the width and height the handler reads from
     * that file, compared below as a Kotlin Pair.
     */
    private fun resultSize(viewModel: EnhanceImageViewModel) =
        viewModel.resultImage.value?.let { handler.getImageSize(it) }

    @Test
    fun enhancesToTwiceAndFourTimesItsSizeAndSavesToTheGallery() {
        // Registered first so that saveImageToGallery has a MediaStore provider to insert into; it
        // is shut down at the end.
        val gallery = TestMediaStoreProvider.register()
        // As its Koin definition builds it, in the root scope ("_"); it starts enhancing with model 2.
        val viewModel = EnhanceImageViewModelFactory.INSTANCE.invoke(
            GlobalContext.get().getScope("_"), parametersOf()
        ) as EnhanceImageViewModel
        // The ad events, as the activity collects them.
        val ads = Collections.synchronizedList(mutableListOf<AdEvent>())
        // A separate IO scope keeps collecting while the test thread blocks in awaitUntil; it is
        // cancelled at the end so the collector does not outlive the test.
        val collector = CoroutineScope(Dispatchers.IO)
        collector.launch { viewModel.adEventFlow.collect { ads.add(it) } }

        awaitUntil { resultSize(viewModel) == kotlin.Pair(80, 60) }
        // take(3) under a 5 second timeout fails instead of hanging if fewer than three states
        // arrive.
        assertEquals(
            listOf(EnhanceImageState.Processing, EnhanceImageState.NoFacesDetected, EnhanceImageState.Processed),
            runBlocking { withTimeout(5_000) { viewModel.events.take(3).toList() } }
        )
        // The original stays the path that start wrote the bitmap to.
        assertEquals(handler.uploadPath(), viewModel.originalImage.value)

        viewModel.enhanceImage(4)
        // Model 4 quadruples 40 by 30 to 160 by 120 and costs a second call to the v2 endpoint.
        awaitUntil { resultSize(viewModel) == kotlin.Pair(160, 120) }
        // Only /enhance calls are counted, so other requests the server records do not disturb the
        // check.
        val calls = server.requests().filter { it.path.endsWith("/enhance") }
        assertEquals(listOf("/api/v2/enhance", "/api/v2/enhance"), calls.map { it.path })

        // Model 2 again: from the cache, without a call.
        viewModel.enhanceImage(2)
        awaitUntil { resultSize(viewModel) == kotlin.Pair(80, 60) }
        assertEquals(2, server.requests().count { it.path.endsWith("/enhance") })

        viewModel.saveImageToGallery()
        // Saving runs asynchronously; savedImage is non-null once it has finished.
        awaitUntil { viewModel.savedImage != null }
        // The saved copy is 80 pixels wide: the model 2 result, the one showing when saving.
        assertEquals(80, handler.decodeBitmap(viewModel.savedImage!!.savedUri).width)
        // The enhancing interstitial is asked for once.
        assertEquals(listOf(AdEvent.ShowInterstitial(AdsService.AdsPosition.ENHANCING)), ads.toList())
        collector.cancel()
        gallery.shutdown()
    }

    @Test
    fun aPremiumUserEnhancesThroughTheProEndpoint() {
        // Set before the view model is built, so it starts out with premium in effect.
        runBlocking { PremiumStatus.setPremiumActive(true) }
        val viewModel = EnhanceImageViewModelFactory.INSTANCE.invoke(
            GlobalContext.get().getScope("_"), parametersOf()
        ) as EnhanceImageViewModel
        val collector = CoroutineScope(Dispatchers.IO)
        collector.launch { viewModel.adEventFlow.collect { } }

        awaitUntil { resultSize(viewModel) == kotlin.Pair(80, 60) }
        // Exactly one call, and it goes to the pro path rather than the plain v2 one.
        assertEquals(listOf("/api/v2/pro/enhance"), server.requests().filter { it.path.endsWith("/enhance") }.map { it.path })
        collector.cancel()
    }
}

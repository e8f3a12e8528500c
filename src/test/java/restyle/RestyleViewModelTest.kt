/*
 * Runs RestyleViewModel against a local BackendServer on port 8765, with a 40 by 30 image already
 * written to the handler's upload path. Each test drives the view model, waits on its state with
 * awaitUntil, and counts the restyle requests the server received to tell server calls from cache
 * hits. The interstitial rule is set in remote config before each test and cleared after, when
 * Koin is stopped and the server closed.
 */
package restyle

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.di3.RestyleViewModelFactory
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import app.remove.network.ApiService
import repository.BitmapHandler
import repository.SubscriptionRepository
import repository.TestMediaStoreProvider
import ui.ErrorEvent
import ui.ErrorSource
import testing.awaitUntil
import testing.startAppKoin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestyleViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var handler: BitmapHandler
    private lateinit var viewModel: RestyleViewModel

    @Before
    fun start() {
        startAppKoin(app)
        // The first restyle shows an interstitial, then every second one.
        FirebaseRemoteConfig.getInstance().setRemoteValue(
            "interstitial_ads_config",
            """{"enable":true,"after_restyle_times":2,"at_first_restyle_time":0}"""
        )
        // Started with the same api_key resource the app reads.
        server = BackendServer(8765, app.getString(R.string.api_key))
        handler = KoinJavaComponent.get(BitmapHandler::class.java)
        val picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // A solid colour whose inverse differs in every channel.
        picked.eraseColor(Color.rgb(200, 80, 40))
        handler.write(picked, handler.uploadPath())
        // As its Koin definition builds it, in the root scope ("_").
        viewModel = RestyleViewModelFactory.INSTANCE.invoke(
            GlobalContext.get().getScope("_"), parametersOf()
        ) as RestyleViewModel
    }

    @After
    fun stop() {
        FirebaseRemoteConfig.getInstance().setRemoteValue("interstitial_ads_config", null)
        stopKoin()
        server.close()
    }

    /**
     * Counts only requests to the restyle endpoint, so loading the style list doesn't affect the
     * cache checks.
     */
    private fun restyleCalls() = server.requests().count { it.path.endsWith("/api/v1/restyle") }

    @Test
    fun loadsTheStylesRestylesCachesPerStyleAndSaves() {
        val gallery = TestMediaStoreProvider.register()
        viewModel.loadInitialData()
        // A non-empty style list with loading off means loadInitialData has finished.
        awaitUntil { viewModel.uiState.value.availableStyles.isNotEmpty() && !viewModel.uiState.value.isLoading }
        assertEquals(handler.uploadPath(), viewModel.uiState.value.originalImagePath)
        val style = viewModel.uiState.value.availableStyles.first { it.id == "invert" }.id

        viewModel.restyle(style)
        awaitUntil { viewModel.uiState.value.restyledImagePath.isNotEmpty() && !viewModel.uiState.value.isLoading }
        val path = viewModel.uiState.value.restyledImagePath
        val restyled = handler.decodeBitmap(path)
        assertEquals(40, restyled.width)
        // The uploaded colour, inverted.
        assertEquals(handler.decodeBitmap(handler.uploadPath()).getPixel(5, 5) xor 0xffffff, restyled.getPixel(5, 5))
        assertEquals(path, viewModel.restyledImagePaths[style])
        assertTrue(viewModel.interstitialAdsVisible.value)
        // Hiding must clear the flag, and the second restyle below must not set it again.
        viewModel.hideInterstitialAds()
        awaitUntil { !viewModel.interstitialAdsVisible.value }

        // Another style (by image id), then the first again: served from the cache.
        viewModel.restyle("sepia")
        awaitUntil { viewModel.uiState.value.selectedStyle == "sepia" && !viewModel.uiState.value.isLoading }
        // One request for invert and one for sepia.
        assertEquals(2, restyleCalls())
        assertFalse(viewModel.interstitialAdsVisible.value)
        viewModel.restyle(style)
        awaitUntil { viewModel.uiState.value.selectedStyle == style }
        assertEquals(path, viewModel.uiState.value.restyledImagePath)
        // Still two after reselecting invert, with its old path restored, so the per-style cache
        // answered with no request.
        assertEquals(2, restyleCalls())

        viewModel.saveImage()
        awaitUntil { viewModel.uiState.value.saved }
        // saveResult is set once saved is true; the image goes through the registered provider.
        val saved = viewModel.uiState.value.saveResult!!
        assertEquals(40, handler.decodeBitmap(saved.savedUri).width)
        gallery.shutdown()
    }

    @Test
    fun aDisabledInterstitialIsNotShown() {
        FirebaseRemoteConfig.getInstance().setRemoteValue(
            "interstitial_ads_config",
            """{"enable":false,"after_restyle_times":2,"at_first_restyle_time":0}"""
        )
        viewModel.loadInitialData()
        viewModel.restyle("invert")
        awaitUntil { viewModel.uiState.value.restyledImagePath.isNotEmpty() && !viewModel.uiState.value.isLoading }
        assertFalse(viewModel.interstitialAdsVisible.value)
    }

    @Test
    fun aFailedCacheWriteIsNotCachedSoTheStyleCallsAgain() {
        var fail = true
        val failingOnce = object : BitmapHandler(app) {
            // Returns null from saveToCache once, then behaves normally, so the first restyle's
            // result cannot be cached.
            override fun saveToCache(bitmap: Bitmap?): String? = if (fail) null.also { fail = false } else super.saveToCache(bitmap)
        }
        // Built by hand rather than through the factory so the failing handler is used; the other
        // dependencies come from Koin.
        val viewModel = RestyleViewModel(failingOnce, KoinJavaComponent.get(SubscriptionRepository::class.java), app, KoinJavaComponent.get(ApiService::class.java))
        viewModel.restyle("invert")
        // The restyled path is not awaited here because the first cache write returns null; the
        // request count shows the call was made.
        awaitUntil { restyleCalls() == 1 && !viewModel.uiState.value.isLoading }

        viewModel.restyle("invert")
        awaitUntil { viewModel.uiState.value.restyledImagePath.isNotEmpty() }
        // A second request for the same style shows the failed write left no cache entry.
        assertEquals(2, restyleCalls())
    }

    @Test
    fun aBackendErrorReachesTheErrorEvent() {
        // An unknown style id must end in an API error event.
        viewModel.restyle("no-such-style")
        val error = runBlocking {
            withTimeout(20_000) {
                var event: ErrorEvent? = null
                // Polls in 50 ms slices and idles the main looper between them, since the event
                // can come from work posted there; the whole wait is capped at 20 seconds.
                while (event == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    event = kotlinx.coroutines.withTimeoutOrNull(50) { viewModel.errorEventFlow.first() }
                }
                event
            }
        }
        // The event must carry the failed Restyle UiEvent with its style id, and loading must be
        // off afterwards.
        assertEquals(ErrorEvent.Show(ErrorSource.API, null, RestyleViewModel.UiEvent.Restyle("no-such-style")), error)
        assertFalse(viewModel.uiState.value.isLoading)
    }
}

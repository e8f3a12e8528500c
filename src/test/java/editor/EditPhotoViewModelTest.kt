/*
 * Drives EditPhotoViewModel end to end under Robolectric with native graphics, the app's Koin
 * graph and a BackendServer on port 8765. Setup builds the view model through
 * EditPhotoViewModelFactory inside a ViewModelStore. It starts two collectors that copy every
 * screen state and error into lists the tests search later. load picks a drawn image, runs the
 * object-removal pick and waits for a new preview. Tests then scan, erase, step through undo, redo
 * and revert with the screen's job classes, and save at each quality, checking pixels within a
 * colour tolerance.
 */
package editor

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.remove.event.ProcessEvent
import app.di3.EditPhotoViewModelFactory
import backend.BackendServer
import ixvelio.app.remove.R
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.stopKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import repository.BitmapHandler
import repository.TestMediaStoreProvider
import state.ScreenState
import ui.ErrorEvent
import testing.awaitUntil
import testing.startAppKoin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPhotoViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = ViewModelStore()
    /**
     * Thread-safe lists, since collectors append from the emitting thread while the test thread
     * reads them.
     */
    private val states = CopyOnWriteArrayList<ScreenState>()
    private val errors = CopyOnWriteArrayList<ErrorEvent>()
    /**
     * Unconfined runs each launch at once in the caller up to its first suspension, so both
     * collectors are subscribed before start() returns.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined)
    private lateinit var server: BackendServer
    private lateinit var handler: BitmapHandler
    private lateinit var viewModel: EditPhotoViewModel

    @Before
    fun start() {
        startAppKoin(app)
        server = BackendServer(8765, app.getString(R.string.api_key))
        handler = KoinJavaComponent.get(BitmapHandler::class.java)
        // As its Koin definition (EditPhotoViewModelFactory) builds it.
        viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            @OptIn(KoinInternalApi::class)
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EditPhotoViewModelFactory.INSTANCE.invoke(KoinJavaComponent.getKoin().scopeRegistry.rootScope, ParametersHolder()) as T
        }).get(EditPhotoViewModel::class.java)
        collectors.launch { viewModel.screenState.collect { states += it } }
        collectors.launch { viewModel.errorEventFlow.collect { errors += it } }
    }

    @After
    fun stop() {
        // Stops the collectors before the view model is cleared and Koin is stopped.
        collectors.cancel()
        store.clear()
        stopKoin()
        server.close()
    }

    /** Picks a white width x height image with a red block and a smaller blue one, and loads it. */
    private fun load(width: Int, height: Int) {
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Red covers w/4..w/2 by h/4..h/2 and blue covers 3/4..17/20 of each side. For 1600 x 1200
        // that is red over 400..800 x 300..600 and blue over 1200..1360 x 900..1020.
        fill(image, width / 4, height / 4, width / 2, height / 2, Color.RED)
        fill(image, width * 3 / 4, height * 3 / 4, width * 17 / 20, height * 17 / 20, Color.BLUE)
        val picked = handler.directory() + "picked.jpg"
        handler.write(image, picked)
        // Waits for the removal pick to finish, so loadInitialBitmap only runs after it.
        runBlocking {
            viewModel.handleImageForRemoveObject(Uri.fromFile(File(picked)))
            withTimeout(20_000) { viewModel.processEventFlow.first { it == ProcessEvent.ProcessPickObjectRemovalDone } }
        }
        // Keeps the previous preview, so the wait below can tell a fresh bitmap from one left by
        // an earlier load.
        val before = viewModel.previewBitmap.value
        viewModel.loadInitialBitmap()
        awaitUntil(30_000) { viewModel.previewBitmap.value != null && viewModel.previewBitmap.value !== before }
    }

    private fun fill(bitmap: Bitmap, left: Int, top: Int, right: Int, bottom: Int, color: Int) {
        // right and bottom are exclusive.
        for (y in top until bottom) for (x in left until right) bitmap.setPixel(x, y, color)
    }

    /** Runs one of the screen's history jobs as the screen launches it. */
    @Suppress("UNCHECKED_CAST")
    private fun run(job: Any) = runBlocking {
        // The jobs arrive typed as Any. The cast lets them launch on viewModelScope with
        // Dispatchers.IO, and join holds the test until they finish.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = job as suspend CoroutineScope.() -> Unit).join()
    }

    private fun preview() = viewModel.previewBitmap.value!!

    /**
     * Each channel may differ by under 40, which absorbs the shifts that JPEG and scaling bring to
     * the colours.
     */
    private fun isColor(pixel: Int, color: Int) =
        abs(Color.red(pixel) - Color.red(color)) < 40 && abs(Color.green(pixel) - Color.green(color)) < 40 &&
            abs(Color.blue(pixel) - Color.blue(color)) < 40

    /**
     * Decodes every image in MediaStore's external images table, ordered by _id, which the tests
     * read as save order.
     */
    private fun gallery(): List<Bitmap> = app.contentResolver
        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID), null, null, "_id")!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
        .map { handler.decodeBitmap(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it)) }

    /** A brush mask over the preview's red block. */
    private fun brush(): Bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).also { fill(it, 290, 215, 610, 460, Color.WHITE) }

    @Test
    fun loadsThePreviewAndOffersTheQualitiesItsSizeAllows() {
        load(1000, 750)
        // A 1000 x 750 image is kept at its size and allows NORMAL only.
        assertEquals(listOf(1000, 750), listOf(preview().width, preview().height))
        assertEquals(listOf(ImageQuality.NORMAL), viewModel.imageQualities)

        load(1600, 1200)
        // 1600 x 1200 is shown at 1200 x 900 and adds HIGH. 2400 x 1800 then adds BEST.
        assertEquals(listOf(1200, 900), listOf(preview().width, preview().height))
        assertEquals(listOf(ImageQuality.NORMAL, ImageQuality.HIGH), viewModel.imageQualities)

        load(2400, 1800)
        assertEquals(listOf(ImageQuality.NORMAL, ImageQuality.HIGH, ImageQuality.BEST), viewModel.imageQualities)
    }

    @Test
    fun scansErasesAndStepsThroughTheHistory() {
        load(1600, 1200)
        val original = preview()

        viewModel.startAIScan()
        awaitUntil(30_000) { viewModel.detectedObjects.value != null }
        // Sorted by box area, the smaller first.
        val (blue, red) = viewModel.detectedObjects.value!!
        // Boxes are left, top, right, bottom at preview scale 0.75. Blue's 1200..1360 x 900..1020
        // becomes 900..1020 x 675..765, and red's 400..800 x 300..600 becomes 300..600 x 225..450.
        assertEquals(listOf(900f, 675f, 1020f, 765f), blue.box)
        assertEquals(listOf(300f, 225f, 600f, 450f), red.box)
        // The mask image is the box's crop, 300 x 225, and its centre is red.
        val crop = Base64.decode(red.maskImageBase64, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(listOf(300, 225), listOf(crop.width, crop.height))
        assertTrue(isColor(crop.getPixel(150, 110), Color.RED))
        assertTrue(ScreenState.Detect in states)

        // erase takes mask ids and types as parallel lists.
        viewModel.erase(listOf(red.maskId), listOf(red.type))
        // Waits for both a history entry and a new preview bitmap.
        awaitUntil(30_000) { viewModel.canUndo.value && preview() !== original }
        val afterRed = preview()
        // (450, 337) is the red block's centre at preview scale. Blue's centre (960, 720) is still
        // blue.
        assertFalse(isColor(afterRed.getPixel(450, 337), Color.RED))
        assertTrue(isColor(afterRed.getPixel(960, 720), Color.BLUE))
        assertTrue(ScreenState.Remove in states)

        viewModel.erase(listOf(blue.maskId), listOf(blue.type))
        awaitUntil(30_000) { preview() !== afterRed }
        val afterBoth = preview()
        assertFalse(isColor(afterBoth.getPixel(960, 720), Color.BLUE))
        val removed = CopyOnWriteArrayList<Set<String>>()
        // Started only now, so removed holds the sets that undo, redo and revert produce. Its last
        // element is the current set.
        collectors.launch { viewModel.removedIdsState.collect { removed += it } }

        // Undo steps back one erase. The preview matches afterRed, only red's id stays removed,
        // and one more undo is still possible.
        run(UndoCoroutine(viewModel, null))
        assertTrue(preview().sameAs(afterRed))
        assertEquals(setOf(red.maskId), removed.last())
        assertTrue(viewModel.canUndo.value)

        // Redo reapplies the blue erase, bringing back the afterBoth pixels and both ids.
        run(RedoCoroutine(viewModel, null))
        assertTrue(preview().sameAs(afterBoth))
        assertEquals(setOf(red.maskId, blue.maskId), removed.last())

        // Revert returns to the loaded image in one step and clears the whole history.
        run(RevertLambda(viewModel, null))
        assertTrue(preview().sameAs(original))
        assertEquals(emptySet<String>(), removed.last())
        assertFalse(viewModel.canUndo.value)
        assertFalse(viewModel.hasEditHistory())
    }

    @Test
    fun savesTheImageAtEachQualityAndFallsBackToTheLocalComposition() {
        load(2400, 1800)
        // The first erase, before any scan, uploads the preview.
        viewModel.erase(emptyList(), emptyList(), brush())
        awaitUntil(30_000) { viewModel.canUndo.value }
        assertTrue(viewModel.hasUnsavedEdits())

        // No MediaStore: the failed write is an error, not a save, and the image stays unsaved.
        viewModel.saveLargeImageToGallery(ImageQuality.BEST)
        awaitUntil(30_000) { errors.isNotEmpty() }
        // A short pause lets any second error or success arrive before the counts are checked.
        Thread.sleep(300)
        assertEquals(1, errors.size)
        assertFalse(ScreenState.RemoveSuccess in states)
        assertTrue(viewModel.hasUnsavedEdits())

        // From here on, MediaStore inserts have a provider to go to.
        val provider = TestMediaStoreProvider.register()
        viewModel.saveImageToGallery()
        awaitUntil(30_000) { ScreenState.RemoveSuccess in states }
        val normal = gallery().single()
        // The plain save writes at the preview's 1200 x 900, with the red area erased.
        assertEquals(listOf(1200, 900), listOf(normal.width, normal.height))
        assertFalse(isColor(normal.getPixel(450, 337), Color.RED))
        assertFalse(viewModel.hasUnsavedEdits())

        viewModel.saveLargeImageToGallery(ImageQuality.BEST)
        awaitUntil(30_000) { gallery().size == 2 }
        // BEST goes through the server's save_large_image endpoint and comes back at the full 2400
        // x 1800. Blue is untouched, since only the brushed red was erased.
        assertTrue(server.requests().any { it.path.endsWith("save_large_image") && it.status == 200 })
        val best = gallery()[1]
        assertEquals(listOf(2400, 1800), listOf(best.width, best.height))
        // (900, 675) and (1920, 1440) are the red and blue centres at full size.
        assertFalse(isColor(best.getPixel(900, 675), Color.RED))
        assertTrue(isColor(best.getPixel(1920, 1440), Color.BLUE))

        // The backend is gone: HIGH is composed here, at HIGH's dimension.
        server.close()
        viewModel.saveLargeImageToGallery(ImageQuality.HIGH)
        awaitUntil(30_000) { gallery().size == 3 }
        val high = gallery()[2]
        // HIGH is 2048 x 1536, 4:3 at a width of 2048. At that scale the red centre is (768, 576)
        // and the blue centre is (1638, 1228).
        assertEquals(listOf(2048, 1536), listOf(high.width, high.height))
        assertFalse(isColor(high.getPixel(768, 576), Color.RED))
        assertTrue(isColor(high.getPixel(1638, 1228), Color.BLUE))
        // Still only the one error from the first save: the local composition added none.
        assertEquals(1, errors.size)
        provider.shutdown()
    }

    @Test
    fun aScanWithoutConnectionReportsIt() {
        load(1000, 750)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)

        viewModel.startAIScan()

        awaitUntil(30_000) { ScreenState.NoConnection in states }
        assertEquals(null, viewModel.detectedObjects.value)
        // No ai_detection request reached the server, so the scan stops before calling it.
        assertTrue(server.requests().none { it.path.endsWith("ai_detection") })
    }
}

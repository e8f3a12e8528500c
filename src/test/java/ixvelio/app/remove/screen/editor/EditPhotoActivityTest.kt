/*
 * Drives EditPhotoActivity under Robolectric with native graphics. Each test writes a white image
 * with coloured blocks through BitmapHandler, opens the editor on it, then works through the real
 * views: finger strokes on the pad, button clicks and dialog buttons. It then checks the preview
 * bitmap or what the pad's overlay draws. One BackendServer is created by the first @Before and
 * shared by all tests until @AfterClass, and one test closes it and puts a new one in its place.
 * Results arrive asynchronously, so the helpers run the main looper with its clock moving until a
 * condition holds, and fail after 30 seconds.
 */
package ixvelio.app.remove.screen.editor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CommonDialog
import app.dialog.ConfirmDialogFragment
import app.dialog.DownloadLimitDialog
import backend.BackendServer
import config.AppConfigManager
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import java.io.File
import java.time.Duration
import kotlin.math.abs
import org.junit.After
import org.junit.AfterClass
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import repository.BitmapHandler

/** The remove editor's jobs, through its views, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxveLioApplication::class, qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPhotoActivityTest {
    companion object {
        private var server: BackendServer? = null

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Closes whichever server is current, whether the first one or the one a test put in
            // its place.
            server?.close()
        }
    }

    private lateinit var activity: EditPhotoActivity
    /**
     * These are getters rather than stored values because open reassigns activity; reading them
     * before open throws, since activity is lateinit.
     */
    private val pad get() = activity.binding.ixveLioPad
    private val drawing get() = pad.binding.vIxveLio
    /**
     * The !! throws if the view model has no preview yet, so this is only called after open has
     * waited for the pad's bitmap.
     */
    private fun preview() = activity.viewModel.previewBitmap.value!!

    /** The backend stand-in, once for the class, with the key the app signs its tokens with. */
    @Before
    fun startServer() {
        // Built only on the first test, on port 8765 with the key from the app's api_key string;
        // later tests reuse it.
        if (server == null) server = BackendServer(8765, RuntimeEnvironment.getApplication().getString(R.string.api_key))
    }

    @After
    fun tearDown() {
        // Stops the global Koin context after every test.
        stopKoin()
    }

    /** Runs the main looper, its clock moving on, until [condition] holds. */
    private fun await(condition: () -> Boolean) {
        // A 30-second wall-clock budget; each pass advances the looper by 50 ms and sleeps 20 ms
        // of real time so work on other threads can progress.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // The condition is checked before any idling, so one that already holds returns at
            // once; once the budget is spent the test fails with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * A white 400x300 image with [shapes], prepared as BaseViewModel leaves a picked image, and the
     * editor opened on it; gives the preview it shows.
     */
    private fun open(vararg shapes: Pair<Rect, Int>): Bitmap {
        val image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Each block is filled solid, and a later shape paints over an earlier one where they
        // overlap.
        shapes.forEach { (rect, color) -> Canvas(image).drawRect(rect, Paint().apply { this.color = color }) }
        val handler = KoinJavaComponent.get<BitmapHandler>(BitmapHandler::class.java)
        // The directory string is concatenated directly, so it must end with a path separator.
        val picked = File(handler.directory() + "picked.jpg")
        handler.write(image, picked.path)
        // The same picked file is saved twice: to localImagePath with Int.MAX_VALUE as the size
        // argument, and to uploadFile at the configured upload size.
        handler.saveBitmap(Uri.fromFile(picked), Int.MAX_VALUE, File(handler.localImagePath))
        handler.saveBitmap(Uri.fromFile(picked), AppConfigManager.getUploadImageSize(), handler.uploadFile)
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume; the intent carries no
        // extras, so the image reaches the editor only through the files written above.
        activity = Robolectric.buildActivity(EditPhotoActivity::class.java, Intent(app, EditPhotoActivity::class.java)).setup().get()
        // The preview is read only after the drawing view holds a bitmap.
        await { drawing.drawBitmap != null }
        return preview()
    }

    /** Draws on the pad with a finger from (x0, y) to (x1, y), in the image's pixels. */
    private fun stroke(x0: Float, x1: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // Eleven points spaced a tenth of the way apart, mapped in place from image pixels to view
        // coordinates by the drawing view's transformMatrix; for example, 50 to 350 gives x = 50,
        // 80, …, 350.
        val points = (0..10).map { floatArrayOf(x0 + (x1 - x0) * it / 10, y).also(drawing.transformMatrix::mapPoints) }
        // Every event shares one timestamp and goes to the pad, so the pad's own touch dispatch
        // takes part.
        val touch = { action: Int, p: FloatArray -> pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, p[0], p[1], 0)) }
        touch(MotionEvent.ACTION_DOWN, points.first())
        points.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, points.last())
        // Runs whatever the stroke posted to the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger tap on [view]; a disabled view takes it without a click. */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        // DOWN then UP at (1, 1), 50 ms apart, go through the view's own touch handling; unlike
        // performClick, a disabled view gets no click this way.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the pad's overlay, as drawn now, shows a stroke at (x, y) in the image's pixels. */
    private fun overlayShows(x: Float, y: Float): Boolean {
        // The drawing view is rendered into an offscreen bitmap of its own size, and any pixel
        // with nonzero alpha counts as stroke; a point that maps outside the view makes getPixel
        // throw.
        val shown = Bitmap.createBitmap(drawing.width, drawing.height, Bitmap.Config.ARGB_8888)
        drawing.draw(Canvas(shown))
        val p = floatArrayOf(x, y).also(drawing.transformMatrix::mapPoints)
        return Color.alpha(shown.getPixel(p[0].toInt(), p[1].toInt())) > 0
    }

    /** Taps remove and waits for the erased preview. */
    private fun remove(): Bitmap {
        // Kept so the wait below can tell the new preview by reference.
        val before = preview()
        await { activity.binding.actionButton.isEnabled }
        activity.binding.actionButton.performClick()
        // The erased preview, then the Remove state that clears the pad's strokes and selection.
        await { preview() !== before && drawing.undoStack.isEmpty() && drawing.maskSelectedIds.isEmpty() }
        return preview()
    }

    /** A red block a stroke along y = 150 covers, and a blue one below it. */
    private val shapes = arrayOf(Rect(150, 130, 250, 170) to Color.RED, Rect(150, 230, 250, 280) to Color.BLUE)

    /**
     * Red, green and blue must each differ by less than 40, and alpha is ignored; for example,
     * 0xFF1E1E1E matches black because each channel is 30 away.
     */
    private fun isColor(pixel: Int, color: Int) =
        abs(Color.red(pixel) - Color.red(color)) < 40 && abs(Color.green(pixel) - Color.green(color)) < 40 &&
            abs(Color.blue(pixel) - Color.blue(color)) < 40

    @Test
    fun aStrokeErasedChangesThePreviewWhereItWasOnly() {
        val original = open(*shapes)
        stroke(50f, 350f, 150f)
        val erased = remove()
        // The stroke's middle, on the red block, must no longer be red.
        assertFalse(isColor(erased.getPixel(200, 150), Color.RED))
        // Rows 0–99 and 200–299 are sampled every 5 px across; they are far from the stroke at y =
        // 150, and they include the blue block, so they must match the original.
        for (y in (0 until 100) + (200 until 300)) for (x in 0 until 400 step 5) {
            assertTrue("($x, $y)", isColor(erased.getPixel(x, y), original.getPixel(x, y)))
        }
    }

    @Test
    fun undoAndRedoTakeStrokesAndErasesInOneOrder() {
        val original = open(Rect(100, 40, 300, 260) to Color.RED)
        stroke(50f, 350f, 60f)
        stroke(50f, 350f, 240f)
        // Undo takes back only the latest stroke, the one at y = 240.
        activity.binding.btnUndo.performClick()
        assertTrue(overlayShows(200f, 60f))
        assertFalse(overlayShows(200f, 240f))
        activity.binding.btnRedo.performClick()
        assertTrue(overlayShows(200f, 240f))
        // A stroke after an undo: the undone stroke is not redone after it.
        activity.binding.btnUndo.performClick()
        stroke(50f, 350f, 150f)
        activity.binding.btnRedo.performClick()
        // The new stroke cleared the redo history, so the stroke at y = 240 stays gone.
        assertFalse(overlayShows(200f, 240f))

        // An erase undone, then a stroke undone: redo brings back the stroke, not the erase.
        remove()
        activity.binding.btnUndo.performClick()
        // Undoing the erase brings back the original preview, which arrives asynchronously, hence
        // the wait.
        await { preview().sameAs(original) }
        stroke(50f, 350f, 150f)
        activity.binding.btnUndo.performClick()
        assertFalse(overlayShows(200f, 150f))
        activity.binding.btnRedo.performClick()
        // Redo gets 500 ms of looper time before the overlay is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(overlayShows(200f, 150f))
        // The erase stays undone: redo restored only the stroke.
        assertTrue(preview().sameAs(original))
    }

    @Test
    fun aTapOnUndoAfterOneStrokeTakesItAwayAndRedoBringsItBack() {
        open(*shapes)
        stroke(50f, 350f, 150f)
        // A touch tap rather than performClick, so the undo button must be enabled after a single
        // stroke to react.
        tap(activity.binding.btnUndo)
        assertFalse(overlayShows(200f, 150f))
        tap(activity.binding.btnRedo)
        assertTrue(overlayShows(200f, 150f))
    }

    @Test
    fun autoAiListsTheObjectsByTypeAndRemovesTheSelectedOne() {
        // A tall shape (a person to the backend) and a wide one (other).
        open(Rect(40, 40, 100, 260) to Color.BLUE, Rect(180, 100, 380, 200) to Color.RED)
        activity.binding.editTools.binding.vDetectAI.performClick()
        val list = activity.binding.detectedObjectsView
        // One entry per block is expected.
        await { list.detectedObjects.size == 2 }
        // The boxes are drawn where the image shows the blocks they mark.
        val shown = RectF(180f, 100f, 380f, 200f).also(pad.binding.imgMain.imageMatrix::mapRect)
        assertEquals(shown.top, list.detectedObjects.single { it.type == "other" }.rectF!!.top, 1f)
        activity.binding.editTools.binding.vDetectedObjects.performClick()
        assertEquals(View.VISIBLE, list.visibility)
        // The list opens on the people filter, so only the person is listed.
        assertEquals(listOf("person"), list.adapter.objects.map { it.type })
        list.binding.btnOther.performClick()
        assertEquals(listOf("other"), list.adapter.objects.map { it.type })
        list.binding.btnPeople.performClick()
        assertEquals(listOf("person"), list.adapter.objects.map { it.type })

        // Gives the RecyclerView looper time to lay out its rows; getChildAt(0) returns null while
        // none are attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val rows: RecyclerView = list.binding.rcvObjects
        // Selects the only row shown, the person.
        rows.getChildAt(0).performClick()
        val erased = remove()
        // The person's blue block at (70, 150) is erased, and the red block at (280, 150) is left
        // in place.
        assertFalse(isColor(erased.getPixel(70, 150), Color.BLUE))
        assertTrue(isColor(erased.getPixel(280, 150), Color.RED))
    }

    @Test
    fun compareShowsTheOriginalWhileHeldAndRevertAllBringsItBack() {
        val original = open(*shapes)
        stroke(50f, 350f, 150f)
        remove()
        val compare = activity.binding.compareButton
        val time = SystemClock.uptimeMillis()
        // While held, DOWN shows imgOriginal and UP hides it again.
        compare.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertTrue(pad.binding.imgOriginal.isShown)
        compare.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertFalse(pad.binding.imgOriginal.isShown)

        // Revert asks first through a ConfirmDialogFragment, and the preview stays erased until it
        // is confirmed.
        activity.binding.btnRevert.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        assertFalse(preview().sameAs(original))
        dialog.binding.vConfirm.performClick()
        await { preview().sameAs(original) }
        shadowOf(Looper.getMainLooper()).idle()
        // With everything reverted, undo and revert both have nothing left to act on, so both
        // buttons are disabled.
        assertFalse(activity.binding.btnUndo.isEnabled)
        assertFalse(activity.binding.btnRevert.isEnabled)
    }

    @Test
    fun aScanWithTheBackendDownShowsThePopupWhoseRetryScansAgain() {
        open(Rect(40, 40, 100, 260) to Color.BLUE, Rect(180, 100, 380, 200) to Color.RED)
        // Closing the shared server makes the scan fail with the no-connection popup.
        server!!.close()
        activity.binding.editTools.binding.vDetectAI.performClick()
        val title = activity.getString(R.string.popup_error_no_connection_title)
        await { activity.supportFragmentManager.fragments.any { it is CommonDialog && it.title == title } }
        // Same port and key; storing it in server lets @AfterClass close it.
        server = BackendServer(8765, activity.getString(R.string.api_key))
        val popup = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        // Goes through touch dispatch, so the retry button must be enabled to act.
        tap(popup.binding.vPrimary)
        await { activity.binding.detectedObjectsView.detectedObjects.size == 2 }
        // Retry both rescans and removes the popup.
        assertFalse(popup.isAdded)
    }

    @Test
    fun atTheFreeSaveLimitUpgradeToProOpensThePlansAndSavesNothing() {
        open(*shapes)
        // The !! requires the config to define a free limit, and the stored count is set equal to
        // it.
        val limit = AppConfigManager.getConfig().maxFreeDownloadCount!!
        // commit() writes synchronously, so the count is in place before save is clicked.
        activity.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt("SAVED_IMAGE_COUNT", limit).commit()
        activity.binding.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<DownloadLimitDialog>().single().binding.btnSubscribe.performClick()
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // After 500 ms more of looper time, the view model still holds no saved result.
        assertEquals(null, activity.viewModel.savedResult)
    }

    @Test
    fun withoutConnectionTheNoConnectionPopupShows() {
        open(Rect(100, 40, 300, 260) to Color.RED)
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.binding.editTools.binding.vDetectAI.performClick()
        val title = activity.getString(R.string.popup_error_no_connection_title)
        await { activity.supportFragmentManager.fragments.any { it is CommonDialog && it.title == title } }
    }
}

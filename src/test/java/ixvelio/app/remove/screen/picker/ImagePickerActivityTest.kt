/*
 * Runs ImagePickerActivity over images the test writes into a MediaStore provider registered for
 * each test, checking album order and filtering, where a pick leads for each feature, the
 * send-result path back to HomeActivity, the sample images and the camera card. The helpers chain:
 * insert adds a row with a real PNG behind it, picker starts the activity with a FEATURE extra,
 * shownImages reads the gallery's Epoxy models, tap scrolls to and clicks one model, and started
 * collects what the activity launched. Loads run on other threads, so tests wait with awaitUntil
 * and settle instead of a single idle. uploadSize reads the size of the image at the view model's
 * upload path, which shows the picked image was prepared for the next screen.
 */
package ixvelio.app.remove.screen.picker

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.remove.base.ActivityHelper
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import epoxymodels.AlbumItemModel
import epoxymodels.CameraModel
import epoxymodels.SnapImageModel
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import paging.LoadState
import repository.TestMediaStoreProvider
import testing.awaitUntil
import testing.AppWithBackendTest

/** The picker, opened as the app opens it, over images the test put into MediaStore. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerActivityTest : AppWithBackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Registered fresh in start() and shut down in stop(), so every test begins with an empty
     * gallery.
     */
    private lateinit var gallery: TestMediaStoreProvider

    @Before
    fun start() {
        gallery = TestMediaStoreProvider.register()
        // Granted before any picker is built, so reading the gallery never stops at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stop() {
        gallery.shutdown()
    }

    /**
     * DATE_ADDED drives the order in the list; the display name joins bucket and date, e.g.
     * "Beach100.png" for Beach at 100.
     */
    private fun insert(bucket: String, dateAdded: Long, width: Int = 40, height: Int = 30): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, bucket)
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$bucket$dateAdded.png")
            put(MediaStore.MediaColumns.DATE_ADDED, dateAdded)
        }
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // Real PNG bytes go behind the row so decoders report true dimensions; with the defaults
        // that is 40 by 30.
        app.contentResolver.openOutputStream(uri)!!.use { png(width, height, it) }
        return uri
    }

    /**
     * PNG is lossless, so the quality of 100 does not change the written pixels.
     */
    private fun png(width: Int, height: Int, out: java.io.OutputStream) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)

    private fun picker(feature: String, extras: Intent.() -> Unit = {}): ActivityController<ImagePickerActivity> {
        // The extras lambda runs after FEATURE is put, so it can add to it or overwrite it.
        val intent = Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", feature).apply(extras)
        return Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the loads on other threads finish and the lists settle. */
    private fun settle() = repeat(40) { idle(); Thread.sleep(25) }

    /**
     * A snapshot of the controller's current models; the cast fails if the list is not driven by
     * an Epoxy controller.
     */
    private fun models(list: RecyclerView) = (list.adapter as EpoxyControllerAdapter).copyOfModels

    /** The gallery's images (not the samples), top to bottom. */
    private fun shownImages(activity: ImagePickerActivity) = models(activity.binding!!.rvGallery)
        .filterIsInstance<SnapImageModel>().map { it.imageUri }.filter { it.scheme == "content" }

    private fun tap(list: RecyclerView, which: (EpoxyModel<*>) -> Boolean) {
        // indexOfFirst gives -1 when nothing matches; no holder exists then and the !! below fails
        // the test.
        val position = models(list).indexOfFirst(which)
        // Scrolling first makes sure the row is laid out, since off-screen positions have no view
        // holder to click.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The activities that [activity] starts, once it has started one. */
    private fun started(activity: Activity): List<Intent> {
        val intents = mutableListOf<Intent>()
        // Pulls started intents until the queue returns null, appending each to intents.
        val drain = { generateSequence { shadowOf(activity).nextStartedActivity }.toCollection(intents) }
        // Waits for the first start, then settles and drains again, so a second start caused by
        // the same tap is caught and a caller's single() fails.
        awaitUntil { drain(); intents.isNotEmpty() }
        settle()
        drain()
        return intents
    }

    /**
     * Returns the upload image's size as a pair that the tests compare as width then height, e.g.
     * Pair(40, 30) for the default insert.
     */
    private fun uploadSize(activity: ActivityHelper) = activity.getViewModel().bitmapHandler.let {
        it.getImageSize(it.uploadPath())
    }

    @Test
    fun galleryListsTheNewestFirstAndAnAlbumOnlyItsOwn() {
        // Dates 100, 200 and 300 spread over two albums: Beach holds 100 and 300, so it must list
        // [newer, older]; camera holds only 200.
        val older = insert("Beach", 100)
        val camera = insert("camera", 200)
        val newer = insert("Beach", 300)
        val controller = picker("REMOVAL")
        val activity = controller.get()

        // The first album is shown, newest first.
        awaitUntil { shownImages(activity) == listOf(newer, older) }
        // The title shows the name of the album the controller currently holds.
        assertEquals(activity.imagePickerController.album!!.albumName, activity.binding!!.tvTitle.text.toString())

        activity.binding!!.layoutSelectedAlbum.performClick()
        assertTrue(activity.binding!!.layoutAlbum.isShown)
        idle()
        // Every row in rvAlbum is expected to be an AlbumItemModel; the cast fails otherwise.
        tap(activity.binding!!.rvAlbum) { (it as AlbumItemModel).album.albumName == "camera" }
        assertFalse(activity.binding!!.layoutAlbum.isShown)
        assertEquals("camera", activity.binding!!.tvTitle.text.toString())
        awaitUntil { shownImages(activity) == listOf(camera) }

        // Back from another screen, the chosen album is read again, and only it.
        var loads = 0
        // From here on, each refresh that enters Loading adds one.
        activity.imagePickerController.addLoadStateListener { if (it.refresh == LoadState.Loading) loads++ }
        // Leaving and coming back must refresh exactly once and keep camera chosen, not fall back
        // to the first album.
        controller.pause().stop().restart().resume()
        settle()
        assertEquals(1, loads)
        assertEquals("camera", activity.imagePickerController.album?.albumName)
        assertEquals(listOf(camera), shownImages(activity))
    }

    @Test
    fun aRemovalPickOpensTheEditorWithTheImagePrepared() {
        val image = insert("camera", 100, 40, 30)
        val activity = picker("REMOVAL").get()
        awaitUntil { shownImages(activity) == listOf(image) }

        tap(activity.binding!!.rvGallery) { (it as? SnapImageModel)?.imageUri == image }

        // single() fails if the pick started no screen or more than one.
        val editor = started(activity).single()
        assertEquals(EditPhotoActivity::class.java.name, editor.component!!.className)
        // The default of true means a missing extra fails, so false must be set explicitly.
        assertFalse(editor.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", true))
        // The prepared image keeps the 40 by 30 size that was inserted.
        assertEquals(kotlin.Pair(40, 30), uploadSize(activity))
    }

    @Test
    fun enhanceAndRestylePicksOpenTheirOwnScreenOnce() {
        val image = insert("camera", 100, 40, 30)
        // The same image is picked in a new picker for each feature; every pick must start only
        // its own screen.
        for ((feature, screen) in listOf("ENHANCE" to EnhanceImageActivity::class.java, "RESTYLE" to RestyleActivity::class.java)) {
            val activity = picker(feature).get()
            awaitUntil { shownImages(activity) == listOf(image) }

            tap(activity.binding!!.rvGallery) { (it as? SnapImageModel)?.imageUri == image }

            assertEquals(listOf(screen.name), started(activity).map { it.component!!.className })
            assertEquals(kotlin.Pair(40, 30), uploadSize(activity))
        }
    }

    @Test
    fun withShouldSendResultThePickGoesBackToTheCallersViewModel() {
        val image = insert("camera", 100, 40, 30)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Settling and draining clears whatever home started on its own, so the next read is the
        // picker request.
        settle()
        generateSequence { shadowOf(home).nextStartedActivity }.count()
        home.launchRemoval(true)
        val request = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(ImagePickerActivity::class.java, request).setup().get()
        awaitUntil { shownImages(activity) == listOf(image) }

        tap(activity.binding!!.rvGallery) { (it as? SnapImageModel)?.imageUri == image }

        // With the send-result flag the pick finishes the picker with RESULT_OK and starts nothing
        // itself.
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(shadowOf(activity).nextStartedActivity == null)
        // The picker's result is delivered to home as the answer to the very intent it sent.
        shadowOf(home).receiveResult(request, result.resultCode, result.resultIntent)
        // The caller prepares the image itself and opens the editor.
        assertEquals(EditPhotoActivity::class.java.name, started(home).single().component!!.className)
        // The size is read from home's own view model, showing the caller prepared the image.
        assertEquals(kotlin.Pair(40, 30), uploadSize(home))
    }

    @Test
    fun samplesShowUntilEnoughImagesAreSavedAndOpenAsSamples() {
        // No images at all: the samples and the camera still show.
        val activity = picker("REMOVAL").get()
        // With an empty gallery, three SnapImageModels remain: the samples.
        awaitUntil { models(activity.binding!!.rvGallery).filterIsInstance<SnapImageModel>().size == 3 }

        tap(activity.binding!!.rvGallery) { it is SnapImageModel }

        val editor = started(activity).single()
        assertEquals(EditPhotoActivity::class.java.name, editor.component!!.className)
        // The default of false means only an explicit true passes.
        assertTrue(editor.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false))
        // The sample prepares at 320 by 240, unlike any image inserted here.
        assertEquals(kotlin.Pair(320, 240), uploadSize(activity))

        // The remote hide_suggestion_images_after_saved is 3.
        app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt("SAVED_REMOVE_IMAGE_COUNT", 3).commit()
        val after = picker("REMOVAL").get()
        awaitUntil { models(after.binding!!.rvGallery).isNotEmpty() }
        // At the threshold no SnapImageModel shows at all: the samples are gone and the gallery
        // has none of its own to show.
        assertTrue(models(after.binding!!.rvGallery).none { it is SnapImageModel })
    }

    @Test
    fun theCameraCardTakesAPhotoThatIsPicked() {
        insert("camera", 100)
        // Registers an activity for ACTION_IMAGE_CAPTURE so the capture intent resolves.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } }
        )
        val activity = picker("REMOVAL").get()
        awaitUntil { models(activity.binding!!.rvGallery).any { it is CameraModel } }

        tap(activity.binding!!.rvGallery) { it is CameraModel }

        val capture = shadowOf(activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output URI belongs to the app's own provider authority.
        assertEquals("ixvelio.app.remove.provider", output.authority)
        // The camera writes its photo to the file behind the URI.
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!)
        file.outputStream().use { png(50, 40, it) }
        // The result carries no data, so the picker must take the photo from its own output file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)

        assertEquals(EditPhotoActivity::class.java.name, started(activity).single().component!!.className)
        // 50 by 40 is the captured photo, not the 40 by 30 image already in the gallery.
        assertEquals(kotlin.Pair(50, 40), uploadSize(activity))
    }
}

/*
 * Exercises the editor's save as a user meets it, on top of AppWithBackendTest. Each test writes a
 * white photo of a chosen size through BitmapHandler, opens EditPhotoActivity and waits for its
 * preview. It then clicks save, picks a quality on the sheet and waits for a new
 * SaveFinishDialogFragment. Outcomes are read from the popups, the started intents, the
 * "SAVED_IMAGE_COUNT" preference and the rows that the registered TestMediaStoreProvider holds.
 * Every editor controller a test opens is recorded and torn down in @After.
 */
package ixvelio.app.remove.screen.editor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog.DownloadLimitDialog
import app.dialog.QualitySelectDialog
import app.dialog.SaveFinishDialogFragment
import app.dialog.SubscriptionDialog
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import repository.BitmapHandler
import repository.TestMediaStoreProvider
import testing.awaitUntil
import testing.AppWithBackendTest

/** The editor's save as a user meets it: the quality sheet, the free-save limit and the saved-image popup. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveFlowTest : AppWithBackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    /**
     * Each editor a test opens, a second one included, so tearDown can destroy them all.
     */
    private val screens = mutableListOf<ActivityController<EditPhotoActivity>>()

    @After
    fun tearDown() {
        // Destroyed, so no screen's coroutines outlive the test.
        screens.forEach { it.pause().stop().destroy() }
    }

    /** The editor on a picked white width x height photo, the files as the picker leaves them. */
    private fun editor(width: Int, height: Int): EditPhotoActivity {
        val handler = KoinJavaComponent.get<BitmapHandler>(BitmapHandler::class.java)
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // The full image goes to the local path, and a copy passed through scaleToMax with 1200
        // goes to the upload path.
        handler.write(image, handler.getLocalImagePath())
        handler.write(handler.scaleToMax(image, 1200), handler.uploadPath())
        val editor = Robolectric.buildActivity(EditPhotoActivity::class.java, Intent(app, EditPhotoActivity::class.java)).setup().also { screens += it }.get()
        // Up to 30 seconds for the preview to appear.
        awaitUntil(30_000) { editor.viewModel.previewBitmap.value != null }
        return editor
    }

    /**
     * Returns the latest fragment of type T whose dialog is showing, or null; a dismissed dialog
     * still held by the fragment manager does not count.
     */
    private inline fun <reified T : DialogFragment> EditPhotoActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }

    private fun EditPhotoActivity.clickSave() {
        findViewById<View>(R.id.btnSave)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Save, then the standard tier: the popup of this save. */
    private fun EditPhotoActivity.saveNormally(): SaveFinishDialogFragment {
        // An earlier save's popup, if one is still showing, so the wait below accepts only a
        // different instance.
        val before = shown<SaveFinishDialogFragment>()
        clickSave()
        // The !! fails at once if the quality sheet did not open.
        shown<QualitySelectDialog>()!!.requireView().findViewById<View>(R.id.vStandardQuality)!!.performClick()
        awaitUntil(30_000) { shown<SaveFinishDialogFragment>().let { it != null && it !== before } }
        return shown()!!
    }

    private fun SaveFinishDialogFragment.click(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Counts every image row the resolver returns; the query is required not to be null.
     */
    private fun galleryCount() = app.contentResolver
        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID), null, null, null)!!
        .use { it.count }

    @Test
    fun aNormalSaveGoesToTheGalleryAndShowsThePopupWithItsSize() {
        // Registers the provider so that saves land in a gallery the test can count.
        TestMediaStoreProvider.register()
        val editor = editor(1000, 750)

        val popup = editor.saveNormally()

        assertEquals(1, galleryCount())
        assertEquals(editor.resultInfo()!!.savedUri, popup.imageUri)
        val size = popup.requireView().findViewById<TextView>(R.id.tvOutputSize)!!.text.toString()
        // The size text reads width x height and then KB, with digits, dots or commas, such as
        // "1000x750, 12.5 KB"; the standard tier keeps 1000x750.
        assertTrue(size, Regex("1000x750, [0-9.,]+ KB").matches(size))
        // A single save raises the stored count from 0 to 1.
        assertEquals(1, prefs.getInt("SAVED_IMAGE_COUNT", 0))
    }

    @Test
    fun eachPopupButtonDoesItsOwnJob() {
        TestMediaStoreProvider.register()
        val editor = editor(1000, 750)
        var popup = editor.saveNormally()
        val saved = editor.resultInfo()!!.savedUri

        // Share wraps an ACTION_SEND carrying the saved URI in a chooser, and the editor stays
        // open.
        popup.click(R.id.tvShare)
        val chooser = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        assertEquals(saved, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertFalse(editor.isFinishing)

        popup.click(R.id.unlockPro)
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)

        // Close dismisses the popup, so no SaveFinishDialogFragment is showing afterwards.
        popup.click(R.id.btnClose)
        assertNull(editor.shown<SaveFinishDialogFragment>())

        // The next tool: the editor's own feature is left out, so the first is enhance.
        popup = editor.saveNormally()
        popup.click(R.id.suggestedTool1)
        // peek leaves the intent queued, and the wait allows for a start that does not happen
        // straight away.
        awaitUntil(30_000) { shadowOf(editor).peekNextStartedActivity()?.component?.className == EnhanceImageActivity::class.java.name }
        assertFalse(editor.isFinishing)

        popup = editor.saveNormally()
        // New starts the picker for a result with FEATURE "REMOVAL" and finishes the editor.
        popup.click(R.id.vNew)
        val picker = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        assertEquals("REMOVAL", picker.getStringExtra("FEATURE"))
        assertTrue(editor.isFinishing)

        // The first editor is finishing, so a second one is opened; Home finishes it with
        // extra_close set to true in its result.
        val second = editor(1000, 750)
        second.saveNormally().click(R.id.btnHome)
        assertTrue(second.isFinishing)
        assertTrue(shadowOf(second).resultIntent.getBooleanExtra("extra_close", false))
    }

    @Test
    fun pastTheFreeSavesTheLimitDialogShowsAndAnUnfilledAdOffersTheSubscription() {
        // Seven saves already made, against the limit of 5 that the title shows.
        prefs.edit().putInt("SAVED_IMAGE_COUNT", 7).commit()
        val editor = editor(1000, 750)

        editor.clickSave()

        // No quality sheet opens: the limit dialog takes its place.
        assertNull(editor.shown<QualitySelectDialog>())
        val limit = editor.shown<DownloadLimitDialog>()!!
        assertEquals(app.getString(R.string.popup_upgrade_to_save_used_count_title, 7, 5), limit.binding.tvSaveUsedTitle.text.toString())
        limit.binding.btnWatchAds.performClick()
        // After watching ads is chosen, a showing SubscriptionDialog is awaited for up to 30
        // seconds.
        awaitUntil(30_000) { ShadowDialog.getLatestDialog().let { it is SubscriptionDialog && it.isShowing } }
    }

    @Test
    fun highIsSavedAfterTheAdFallbackAndBestOpensPremiumForAFreeUser() {
        TestMediaStoreProvider.register()
        val editor = editor(2400, 1800)
        editor.clickSave()
        val sheet = editor.shown<QualitySelectDialog>()!!

        // Best, for a free user, starts PremiumPlanActivity for a result and adds nothing to the
        // gallery.
        sheet.requireView().findViewById<View>(R.id.vBestQuality)!!.performClick()
        val premium = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(PremiumPlanActivity::class.java.name, premium.component!!.className)
        assertEquals(0, galleryCount())

        // High on the same sheet saves, closes the sheet and shows 2048x1536: 2400x1800 scaled to
        // the same 4:3 ratio with 2048 on the longer side.
        sheet.requireView().findViewById<View>(R.id.vHighQuality)!!.performClick()
        awaitUntil(60_000) { editor.shown<SaveFinishDialogFragment>() != null }
        assertFalse(sheet.dialog?.isShowing == true)
        val size = editor.shown<SaveFinishDialogFragment>()!!.requireView().findViewById<TextView>(R.id.tvOutputSize)!!.text
        assertTrue(size.toString(), size.startsWith("2048x1536"))
        assertEquals(1, galleryCount())
    }

    @Test
    fun highOnAnImageTooSmallForItShowsTheToastAndSavesNothing() {
        TestMediaStoreProvider.register()
        val editor = editor(1000, 750)
        editor.clickSave()
        val sheet = editor.shown<QualitySelectDialog>()!!

        sheet.requireView().findViewById<View>(R.id.vHighQuality)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Gathers the text of every TextView under a view, depth first, so the message can be
        // found anywhere in the sheet's window.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue(app.getString(R.string.toast_small_image) in texts(sheet.requireView().rootView))
        // The sheet stays open after the refusal.
        assertTrue(sheet.dialog!!.isShowing)
        // Half a second of real time plus an idle, so a save that came late would still show up in
        // the count.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, galleryCount())
    }
}

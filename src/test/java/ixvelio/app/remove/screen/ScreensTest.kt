/*
 * Opens each screen through Robolectric from the intent the app would use and checks that key
 * views of its layout are shown. It then calls each dialog-showing method on a screen and checks
 * that the dialog fragment is showing along with one of its views. opens builds the intent with
 * optional extras, runs the activity through setup and idles the main looper before looking views
 * up. shows runs the call, idles the same way and takes the newest fragment of the requested type.
 */
package ixvelio.app.remove.screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog.CommonDialog
import app.dialog.ConfirmDialogFragment
import app.dialog.DownloadLimitDialog
import app.dialog.ErrorPopupDialog
import app.dialog.LoadingDialogFragment
import app.dialog.PermissionDialogFragment
import app.dialog.QualitySelectDialog
import app.dialog.RateAppDialogFragment
import app.dialog.SaveFinishDialogFragment
import app.dialog.ShareAppDialog
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.developer.DeveloperActivity
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.ErrorSource
import testing.AppWithBackendTest

/** Each screen opens from the intent the app starts it with, showing its own layout; each dialog shows from the call its screen makes. */
class ScreensTest : AppWithBackendTest() {
    /**
     * The varargs are view ids; extras runs on the intent before launch and is empty by default.
     */
    private fun <T : Activity> opens(type: Class<T>, vararg views: Int, extras: Intent.() -> Unit = {}) {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).apply(extras)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs whatever setup posted to the main looper before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        views.forEach { id ->
            assertTrue("${type.simpleName} shows ${activity.resources.getResourceEntryName(id)}", activity.findViewById<android.view.View>(id)!!.isShown)
        }
    }

    @Test
    fun homeSettingsAndDeveloperOpen() {
        opens(HomeActivity::class.java, R.id.btnSetting, R.id.btnEnhance)
        opens(SettingActivity::class.java, R.id.rowShare, R.id.rowRate)
        opens(DeveloperActivity::class.java, R.id.btnClose)
    }

    @Test
    fun pickerOpensForEachFeature() {
        // The picker is opened once for each of the three FEATURE values.
        listOf("REMOVAL", "ENHANCE", "RESTYLE").forEach { feature ->
            opens(ImagePickerActivity::class.java, R.id.rvGallery, R.id.tvTitle) { putExtra("FEATURE", feature) }
        }
    }

    @Test
    fun editorsOpen() {
        opens(EditPhotoActivity::class.java, R.id.ixveLioPad, R.id.btnSave) { putExtra("ARG_IS_SAMPLE_IMAGE", false) }
        opens(EnhanceImageActivity::class.java, R.id.btnBack) { putExtra("ARG_IS_SAMPLE_IMAGE", false) }
        opens(RestyleActivity::class.java, R.id.rvStyles, R.id.btnSave) { putExtra("ARG_IS_SAMPLE_IMAGE", false) }
    }

    @Test
    fun premiumOpensFromItsIntent() {
        val context = RuntimeEnvironment.getApplication()
        // The intent comes from the screen's own createIntent rather than from a bare Intent as in
        // opens.
        val activity = Robolectric.buildActivity(PremiumPlanActivity::class.java, PremiumPlanActivity.createIntent(context, "home_pro_icon")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<android.view.View>(R.id.rvSubscription)!!.isShown)
        assertTrue(activity.findViewById<android.view.View>(R.id.backdropPager)!!.isShown)
    }

    /**
     * Idles after the call so the fragment transaction commits, then takes the last fragment of
     * the type, since earlier calls on the same activity may have left others behind.
     */
    private fun <T : DialogFragment> FragmentActivity.shows(type: Class<T>, view: Int, show: () -> Unit) {
        show()
        shadowOf(Looper.getMainLooper()).idle()
        // Null when no fragment of that type exists or it has no dialog; the assertion then fails
        // naming the type.
        val dialog = supportFragmentManager.fragments.filterIsInstance(type).lastOrNull()?.dialog
        assertTrue("${type.simpleName} shows", dialog?.isShowing == true)
        // Searches the dialog's own window, because dialog views are not part of the activity's
        // view tree.
        assertTrue("${type.simpleName} shows its views", dialog!!.window!!.decorView.findViewById<android.view.View>(view)!!.isShown)
    }

    @Test
    fun theBaseScreensDialogsShowFromTheirCalls() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // All seven dialogs open one after another on the same Home activity, which is why shows
        // picks the last fragment of each type.
        home.shows(ConfirmDialogFragment::class.java, R.id.vConfirm) { home.showConfirmDialog2(content = "Revert?", onConfirm = {}) }
        home.shows(ErrorPopupDialog::class.java, R.id.vGoSetting) { home.showSuccessDialog() }
        home.shows(CommonDialog::class.java, R.id.vPrimary) { home.showErrorDialog(ErrorSource.NETWORK, null, null) }
        home.shows(LoadingDialogFragment::class.java, R.id.vSpinner) { home.showProgressDialogWithTitle("Working") }
        home.shows(DownloadLimitDialog::class.java, R.id.btnSubscribe) { home.showRewardAdDialog() }
        home.shows(SaveFinishDialogFragment::class.java, R.id.unlockPro) { home.showSavedImageDialog(null) }
        // A static call on HomeActivity that is handed the activity.
        home.shows(PermissionDialogFragment::class.java, R.id.vGoSetting) { HomeActivity.onPermissionPermanentlyDenied(home) }
    }

    @Test
    fun settingsShowsShareAndRate() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Clicking the rows checks the path from each settings row to its dialog, not only the
        // dialog itself.
        settings.shows(ShareAppDialog::class.java, R.id.btnShare) { settings.findViewById<android.view.View>(R.id.rowShare)!!.performClick() }
        settings.shows(RateAppDialogFragment::class.java, R.id.btnStar5) { settings.findViewById<android.view.View>(R.id.rowRate)!!.performClick() }
    }

    @Test
    fun theEditorsSaveShowsTheQualityDialog() {
        val editor = Robolectric.buildActivity(EditPhotoActivity::class.java).setup().get()
        // The editor is built without extras and still shows the quality dialog from its save
        // button.
        editor.shows(QualitySelectDialog::class.java, R.id.vStandardQuality) { editor.findViewById<android.view.View>(R.id.btnSave)!!.performClick() }
    }
}

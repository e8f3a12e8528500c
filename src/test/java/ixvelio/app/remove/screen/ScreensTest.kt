package ixvelio.app.remove.screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.developer.DeveloperActivity
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.After

/** Each screen opens from the intent the app starts it with, showing its own layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxveLioApplication::class)
class ScreensTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BackendServer(8765, "a2V5")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun <T : Activity> opens(type: Class<T>, vararg views: Int, extras: Intent.() -> Unit = {}) {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).apply(extras)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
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
        val activity = Robolectric.buildActivity(PremiumPlanActivity::class.java, PremiumPlanActivity.createIntent(context, "home_pro_icon")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<android.view.View>(R.id.rvSubscription)!!.isShown)
        assertTrue(activity.findViewById<android.view.View>(R.id.backdropPager)!!.isShown)
    }
}

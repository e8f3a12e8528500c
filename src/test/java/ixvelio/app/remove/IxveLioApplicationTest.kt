/*
 * Checks the application's start, using the backend server and registration log that the base
 * class provides. Every listed view model resolves through Koin for a bare ViewModelStoreOwner. A
 * fresh install registers the device once, with its package, code, version, model and an empty
 * referrer. A registration that fails while the backend is closed is retried at the next onCreate
 * and is then not repeated. restart stops Koin and calls onCreate again; awaitRegistered polls the
 * REGISTERED_DEVICE_TOKEN preference for up to 20 seconds.
 */
package ixvelio.app.remove

import android.content.Context
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.home.handlers.HomeViewModel
import app.remove.base.BaseViewModel
import app.viewmodel.ViewModelsKt
import backend.BackendServer
import editor.EditPhotoViewModel
import enhance.EnhanceImageViewModel
import imagepicker.ImagePickerViewModel
import ixvelio.app.remove.screen.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import plans.PremiumViewModel
import restyle.RestyleViewModel
import testing.AppWithBackendTest
import testing.awaitUntil
import java.util.concurrent.TimeUnit

/** The application's start: Koin with its five modules, the install referrer and the device registration. */
class IxveLioApplicationTest : AppWithBackendTest() {
    private val app = RuntimeEnvironment.getApplication() as IxveLioApplication
    /**
     * The preferences file where the app keeps REFERRER, the registration flag and the tutorial
     * flag read below.
     */
    private val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @Test
    fun everyViewModelOfTheModuleResolvesFromKoin() {
        // A bare owner with its own store, so each view model is created fresh and not taken from
        // an activity.
        val owner = object : ViewModelStoreOwner {
            private val store = ViewModelStore()
            override fun getViewModelStore() = store
        }
        listOf(BaseViewModel::class, HomeViewModel::class, EditPhotoViewModel::class, PremiumViewModel::class,
            ImagePickerViewModel::class, EnhanceImageViewModel::class, RestyleViewModel::class).forEach {
            assertTrue(it.isInstance(ViewModelsKt.getViewModel(owner, null, it, null)))
        }
    }

    @Test
    fun aFreshInstallRegistersOnceWithTheReferrer() {
        // The start before this test may already have registered, so the count is taken here and
        // exactly one more is expected.
        val before = server.registered().size
        awaitRegistered()
        val fields = server.registered().last()
        assertEquals(before + 1, server.registered().size)
        assertEquals("ads", fields["package"])
        assertEquals("99702", fields["code"])
        assertEquals("3.1.0", fields["version"])
        assertEquals(android.os.Build.MODEL, fields["phone_name"])
        assertEquals("", fields["referrer"])
        assertEquals("false", fields["install_from_store"])
        assertEquals("", prefs.getString("REFERRER", null))

        restart()
        // The half-second sleep gives a second registration, if one were sent, time to reach the
        // server before the count is checked.
        Thread.sleep(500)
        assertEquals(before + 1, server.registered().size)
    }

    @Test
    fun aFailedRegistrationIsTriedAgainAtTheNextStart() {
        awaitRegistered()
        // A fresh install again, this time with the backend down, and Home opened (its tutorial seen).
        server.close()
        // Clearing the preferences drops the registration flag, so the next start behaves as a
        // fresh install.
        prefs.edit().clear().commit()
        restart()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Idles the main looper in 50 ms steps until Home records its tutorial as seen.
        awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); prefs.getBoolean("HAD_SHOW_HOME_TUTORIAL", false) }
        // Gives the failing registration time to finish before its flag is checked.
        Thread.sleep(1500)
        assertFalse(prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false))
        // The referrer is saved even though registration failed.
        assertNotNull(prefs.getString("REFERRER", null))

        // A new server on the same port whose log starts empty, so exactly one registration is
        // expected from here on.
        server = BackendServer(8765, "a2V5")
        restart()
        awaitRegistered()
        assertEquals(1, server.registered().size)
        restart()
        Thread.sleep(500)
        assertEquals(1, server.registered().size)
    }

    /**
     * Koin is stopped first because onCreate starts it again, and Koin refuses to start twice.
     */
    private fun restart() {
        stopKoin()
        app.onCreate()
    }

    private fun awaitRegistered() {
        // Polls every 50 ms for up to 20 seconds and then asserts, so a timeout fails with the
        // flag still false.
        val end = System.currentTimeMillis() + 20_000
        while (!prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
        }
        assertTrue(prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false))
    }
}

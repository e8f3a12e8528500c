/*
 * Drives HomeViewModel through its app-open events under Robolectric: the tutorial, then the
 * announcement, then the tooltip, and what choosing enhance does to that order. Koin is started
 * from the app's modules before each test and stopped after it, and each view model comes from
 * HomeViewModelFactory with the Koin root scope. eventsOf gathers a view model's events into a
 * list the test reads directly, and markSeen writes the flags that put the view model into each
 * state between calls.
 */
package app.home.handlers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.di3.HomeViewModelFactory
import app.events.AppOpenEvent
import app.media.putBoolean
import di.apiModule
import di.appModule
import di.networkModule
import di.repositoryModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.SettingsRepository

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Unconfined collectors start running at once on the launching thread, so an event is already
     * in the list by the time the call that emitted it returns. The scope's own Job lets stop()
     * cancel every collector together.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined + Job())

    @Before
    fun start() {
        // GlobalContext is process-wide and rootScope reads it, so Koin must be running before any
        // view model is built. startKoin fails if Koin is already started, so stop() has to call
        // stopKoin after each test.
        startKoin {
            androidContext(application)
            modules(appModule, networkModule, apiModule, repositoryModule)
        }
    }

    @After
    fun stop() {
        collectors.cancel()
        stopKoin()
    }

    /** As the app builds it. */
    private fun newViewModel() =
        HomeViewModelFactory.INSTANCE.invoke(rootScope(), parametersOf()) as HomeViewModel

    /**
     * Returns the live list, so only events emitted after this call are sure to be in it.
     */
    private fun eventsOf(viewModel: HomeViewModel): List<AppOpenEvent> {
        val events = mutableListOf<AppOpenEvent>()
        collectors.launch { viewModel.appOpenEvents.collect { events += it } }
        return events
    }

    /** What AppOpenEventCollector does as it shows an event. */
    private fun markSeen(key: String) = application.putBoolean("snap_edit", Context.MODE_PRIVATE, key, true)

    @Test
    fun showsTheTutorialOnceOnFirstStartThenTheAnnouncement() {
        val first = newViewModel()
        val events = eventsOf(first)
        first.refresh()
        assertEquals("nothing before the app-open ad is over", emptyList<AppOpenEvent>(), events)

        // With flag set, the next refresh shows the tutorial. The refresh after it is marked seen
        // adds nothing, so the tutorial appears once.
        first.flag = true
        first.refresh()
        markSeen("HAD_SHOW_HOME_TUTORIAL")
        first.refresh()
        assertEquals(listOf(AppOpenEvent.ShowTutorial), events)

        // The tutorial's dismiss button, as app.dialog.ActionClickListener does.
        first.viewModelScope.launch(block = HomeViewModel.TutorialCompleteTask(first, null))
        // The announcement follows only once both the tutorial's completion task and
        // dismissTutorial have run.
        first.dismissTutorial()
        assertEquals(listOf(AppOpenEvent.ShowTutorial, AppOpenEvent.ShowEnhanceAnnouncement), events)

        // A second view model, built with the tutorial flag stored and the announcement not yet
        // marked, starts at the announcement.
        val second = newViewModel()
        val later = eventsOf(second)
        second.flag = true
        second.refresh()
        assertEquals(listOf(AppOpenEvent.ShowEnhanceAnnouncement), later)
    }

    @Test
    fun aClosedAnnouncementLeadsToTheTooltipAndThenNothing() {
        markSeen("HAD_SHOW_HOME_TUTORIAL")
        val viewModel = newViewModel()
        val events = eventsOf(viewModel)
        viewModel.flag = true
        viewModel.refresh()
        markSeen("SHOW_ENHANCE_ANNOUNCEMENT")
        // Marking the announcement seen and calling onResetState lets the tooltip come next. Once
        // the tooltip is marked and reported through updateState, the last refresh emits nothing
        // more.
        viewModel.onResetState()
        markSeen("SHOW_ENHANCE_TOOLTIP")
        viewModel.updateState(AppOpenEvent.ShowEnhanceTooltip)
        viewModel.refresh()

        assertEquals(listOf(AppOpenEvent.ShowEnhanceAnnouncement, AppOpenEvent.ShowEnhanceTooltip), events)
    }

    @Test
    fun enhanceFromTheAnnouncementOpensTheEnhancePickerAndSkipsTheTooltip() {
        markSeen("HAD_SHOW_HOME_TUTORIAL")
        val viewModel = newViewModel()
        viewModel.flag = true
        viewModel.refresh()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        viewModel.onEnhanceFromHomeSelected(activity)
        // Idling the main looper runs anything the selection posted, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("ixvelio.app.remove.screen.picker.ImagePickerActivity", started.component!!.className)
        assertEquals("ENHANCE", started.getStringExtra("FEATURE"))
        // After enhance is chosen, a fresh view model emits nothing at all: neither the
        // announcement nor the tooltip comes back.
        val next = newViewModel()
        val events = eventsOf(next)
        next.flag = true
        next.refresh()
        assertEquals(emptyList<AppOpenEvent>(), events)
    }

    @Test
    fun proStateFollowsThePremiumFlag() = runBlocking<Unit> {
        val viewModel = newViewModel()
        assertFalse(viewModel.proState.first())
        // The test's own call; only a billing purchase sets it in the app.
        SettingsRepository(application).setPremiumActive(true)
        // The view model built before the change reports the new value, so proState follows the
        // stored premium setting rather than a value read at creation.
        assertTrue(viewModel.proState.first())
    }

    /** The scope that the app's view-model definitions get. */
    @OptIn(KoinInternalApi::class)
    private fun rootScope() = GlobalContext.get().scopeRegistry.rootScope
}

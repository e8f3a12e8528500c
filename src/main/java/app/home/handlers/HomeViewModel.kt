package app.home.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.ads.AdLoadCallback
import app.events.AppOpenEvent
import app.remove.base.BaseViewModel
import app.remove.network.ApiService
import com.google.android.gms.ads.nativead.NativeAd
import ixvelio.app.remove.repository.AdsService
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import repository.BitmapHandler
import repository.PreferenceStore
import repository.SubscriptionRepository
import settings.SettingsRepository

/**
 * The home screen's view model. When the home opens it tells the screen, one at a time, what to
 * show first: the tutorial, then the enhance announcement, then the enhance tooltip, each until
 * its flag in the snap_edit preferences says it was seen (the screen sets the flags as it shows
 * them). It also gives the premium state and keeps the home's native ads.
 */
class HomeViewModel(
    subscriptionRepository: SubscriptionRepository,
    bitmapHandler: BitmapHandler,
    context: Context,
    call: ApiService
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    sealed class Action {
        /** Nothing of the app-open sequence is on screen any more. */
        object ResetHome : Action()
    }

    /**
     * Set once the app-open ad is over (shown and closed, or none to show): the app-open events
     * wait for it, so that the tutorial does not open under the ad.
     */
    @JvmField
    var flag = false

    /** The native ads loaded for the home, oldest first. */
    @JvmField
    val nativeAdList: MutableList<NativeAd> = CopyOnWriteArrayList()

    private val preferences = PreferenceStore(context)

    /**
     * An unlimited buffer means trySend never fails for capacity, so an event sent before the
     * screen collects is kept until it does.
     */
    private val events = Channel<AppOpenEvent>(Channel.UNLIMITED)

    /** What the home should show; each event is delivered once. */
    val appOpenEvents: Flow<AppOpenEvent> = events.receiveAsFlow()

    /** Whether the user is premium, as it changes. */
    val proState: Flow<Boolean> = SettingsRepository(context).premium.distinctUntilChanged()

    /** The event on screen now; Ignored when none is. */
    @Volatile
    private var current = AppOpenEvent.Ignored

    /**
     * ResetHome only clears the current event and sends nothing; refresh must follow for the next
     * one.
     */
    fun send(action: Action) {
        when (action) {
            Action.ResetHome -> current = AppOpenEvent.Ignored
        }
    }

    /**
     * Sends the next app-open event that has not been seen, once the app-open ad is over and
     * nothing else of the sequence is on screen.
     */
    fun refresh() {
        // At most one event is on screen: a refresh before the screen reports back sends nothing.
        if (!flag || current != AppOpenEvent.Ignored) return
        val next = nextEvent()
        // Once every flag is set, nothing is sent and current stays Ignored.
        if (next == AppOpenEvent.Ignored) return
        // Set before sending, so refresh calls that follow see the event as on screen.
        current = next
        events.trySend(next)
    }

    /** The announcement was closed without going to enhance: the sequence goes on. */
    fun onResetState() {
        // The reset has to come first, or refresh would see the announcement still current and
        // send nothing.
        send(Action.ResetHome)
        refresh()
    }

    /** The user chose enhance from the announcement: no tooltip for it any more, and the enhance picker opens. */
    fun onEnhanceFromHomeSelected(activity: Activity) {
        // The flags are written on the view model's scope, and the picker starts at once without
        // waiting for them.
        viewModelScope.launch(block = Enhance(this, null))
        activity.startActivity(
            Intent().setClassName(activity, PICKER_ACTIVITY)
                .putExtra("FEATURE", "ENHANCE")
                .putExtra("SHOULD_SEND_RESULT", false)
        )
    }

    /** The screen has dealt with [event]; it is no longer on screen. */
    fun updateState(event: AppOpenEvent) {
        // A report for an event other than the current one is ignored, so a late report cannot
        // clear a newer event.
        if (current == event) current = AppOpenEvent.Ignored
    }

    /** Loads a native ad for the home banner (none for a premium user, or when the remote config turns it off). */
    fun refreshAdState() {
        // Every loaded native ad is appended; a result that is not a NativeAd is dropped.
        AdsService.loadNativeAd(AdsService.AdsPosition.HOME_BANNER, AdLoadCallback { ad ->
            if (ad is NativeAd) nativeAdList.add(ad)
        })
    }

    /** The tutorial was closed: the next event of the sequence may follow. */
    fun dismissTutorial() {
        // Only the tutorial is cleared. refresh still runs, and it sends nothing while another
        // event is on screen.
        if (current == AppOpenEvent.ShowTutorial) current = AppOpenEvent.Ignored
        refresh()
    }

    override fun onCleared() {
        // The ads are destroyed when the view model goes, not when the screen is recreated. super
        // runs last.
        nativeAdList.forEach { it.destroy() }
        nativeAdList.clear()
        super.onCleared()
    }

    /**
     * The checks follow the order of the sequence, and a missing flag reads false. So on a first
     * open all three are pending, and the tutorial comes first.
     */
    private fun nextEvent(): AppOpenEvent = when {
        !preferences.getBoolean(HAD_SHOW_HOME_TUTORIAL, false) -> AppOpenEvent.ShowTutorial
        !preferences.getBoolean(SHOW_ENHANCE_ANNOUNCEMENT, false) -> AppOpenEvent.ShowEnhanceAnnouncement
        !preferences.getBoolean(SHOW_ENHANCE_TOOLTIP, false) -> AppOpenEvent.ShowEnhanceTooltip
        else -> AppOpenEvent.Ignored
    }

    /** Marks the tutorial as seen (launched on the view model's scope when the tutorial closes). */
    class TutorialCompleteTask(
        private val viewModel: HomeViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Only the tutorial flag is set; the next refresh moves on to the announcement.
            viewModel.preferences.putBoolean(HAD_SHOW_HOME_TUTORIAL, true)
        }
    }

    /**
     * Going to enhance from the announcement: the announcement and the enhance tooltip count as
     * seen, and nothing of the sequence stays on screen.
     */
    class Enhance(
        private val viewModel: HomeViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.preferences.putBoolean(SHOW_ENHANCE_ANNOUNCEMENT, true)
            viewModel.preferences.putBoolean(SHOW_ENHANCE_TOOLTIP, true)
            // The reset comes after both flags, so a later refresh skips straight past the
            // announcement and the tooltip.
            viewModel.send(Action.ResetHome)
        }
    }

    companion object {
        const val HAD_SHOW_HOME_TUTORIAL = "HAD_SHOW_HOME_TUTORIAL"
        const val SHOW_ENHANCE_ANNOUNCEMENT = "SHOW_ENHANCE_ANNOUNCEMENT"
        const val SHOW_ENHANCE_TOOLTIP = "SHOW_ENHANCE_TOOLTIP"

        /** The picker that ActivityHelper.launchEnhance opens. */
        private const val PICKER_ACTIVITY = "ixvelio.app.remove.screen.picker.ImagePickerActivity"
    }
}

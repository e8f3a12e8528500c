/*
 * Collects app-open events from the view model while the home activity is at least STARTED, and
 * logs each event before reacting to it. Depending on the event, it shows a first-run tutorial, an
 * enhance announcement dialog or an AI tooltip. Each of these writes a boolean flag to the
 * "snap_edit" preferences. The enhance tooltip branch also reports the event back through
 * viewModel.updateState.
 */
package app.home.handlers

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.AiTooltipHelper
import app.dialog.EnhanceAnnouncementDialog
import app.events.AppOpenEvent
import app.log.CrashLogger
import app.media.putBoolean
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.home.HomeActivity

suspend fun HomeActivity.AppOpenEventCollector() {
    // repeatOnLifecycle suspends until the activity is destroyed, so this function does not return
    // while the activity lives. Collection is cancelled when the activity drops below STARTED and
    // restarted when it comes back.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.appOpenEvents.collect { event ->
            val message = "AppOpenAd Receiving event $event"
            CrashLogger.tag("LogService")
            CrashLogger.log(message)
            when (event) {
                AppOpenEvent.ShowTutorial -> {
                    // The default is false when the key was never written, so a first launch shows
                    // the tutorial.
                    val seenTutorial = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getBoolean("HAD_SHOW_HOME_TUTORIAL", false)

                    if (seenTutorial.not()) {
                        binding.tutorialStub.apply {
                            // The listener is set before inflate() so that it runs for this
                            // inflation, when the tutorial views exist.
                            setOnInflateListener { stub, view ->
                                TutorialInflateListener(this@AppOpenEventCollector).onInflate(stub, view)
                                binding.tutorialView.alphaAnimateShow
                            }
                            // The flag is written before inflating, so a later ShowTutorial event
                            // reads true and skips the stub.
                            IxveLioApplication.instance.putBoolean("snap_edit", Context.MODE_PRIVATE, "HAD_SHOW_HOME_TUTORIAL", true)
                            inflate()
                        }
                    }

                }
                AppOpenEvent.ShowEnhanceAnnouncement -> {
                    val dialog = EnhanceAnnouncementDialog()
                    // Cancelling resets the view model state, while confirming starts the enhance
                    // flow with this activity.
                    dialog.onCancelListener =  {
                        viewModel.onResetState()
                    }
                    dialog.onConfirmListener = {
                        viewModel.onEnhanceFromHomeSelected(this@AppOpenEventCollector)
                    }
                    dialog.show(supportFragmentManager, null)

                    // The flag is stored as soon as the dialog is shown, whichever button is later
                    // pressed.
                    IxveLioApplication.instance.putBoolean("snap_edit", Context.MODE_PRIVATE, "SHOW_ENHANCE_ANNOUNCEMENT", true)
                }

                AppOpenEvent.ShowEnhanceTooltip -> {
                    // With no anchor view, no tooltip appears, but the flag is still saved and the
                    // state still updated.
                    binding.tooltipAnchor?.let {
                        AiTooltipHelper.show(this@AppOpenEventCollector, it, 6, 80)
                    }
                    IxveLioApplication.instance.putBoolean("snap_edit", Context.MODE_PRIVATE, "SHOW_ENHANCE_TOOLTIP", true)
                    viewModel.updateState(AppOpenEvent.ShowEnhanceTooltip)
                }

                // Ignored takes no action; listing it keeps the when exhaustive.
                AppOpenEvent.Ignored -> Unit
            }
        }
    }
}

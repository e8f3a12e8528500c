/*
 * Connects a RestyleActivity to its view model by running three collectors in parallel while the
 * activity is at least STARTED. The first shows an interstitial ad when its flag turns true. The
 * second turns error events into a dialog that can retry. The third renders the main UI state: it
 * swaps the displayed image, toggles the save and compare buttons, rebuilds the style list and
 * shows or hides progress. It also handles a pending save result by bumping counters in shared
 * preferences and then clearing saveResult on the view model's state.
 */
package app.restyle.observe

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import restyle.RestyleViewModel
import restyle.RestyleViewModel.RestyleUIState as RestyleUiState
import coil.imageLoader
import coil.load
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.restyle.RestyleActivity
import java.io.File
import ui.ErrorEvent

object RestyleUiStateObserver {

    /**
     * repeatOnLifecycle starts all three collectors each time the activity reaches STARTED and
     * cancels them when it drops below. It suspends until the lifecycle is destroyed, so the
     * caller's coroutine stays busy for the activity's lifetime.
     */
    suspend fun observe(activity: RestyleActivity) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Hiển thị quảng cáo xen kẽ (interstitial) khi cờ được bật
                activity.viewModel.interstitialAdsVisible.collect(object: FlowCollector<Boolean> {
                    override suspend fun emit(value: Boolean) {
                        if (value) {
                            AdsService.instance.showInterstitialAd(activity,
                                AdsService.AdsPosition.RESTYLING,
                                AdCallbacks.DEFAULT
                            )
                            // Resetting the flag right after the show request keeps a repeated
                            // true value, or a restarted collector, from requesting the same ad
                            // again.
                            activity.viewModel.hideInterstitialAds()
                        }
                    }
                })
            }
            launch {
                // Each error opens the error dialog; its retry restyles the failed style again.
                activity.viewModel.errorEventFlow.collect { event ->
                    if (event is ErrorEvent.Show) {
                        // Retry only restyles when the event's retry is a Restyle event; any other
                        // retry value just dismisses the dialog, which may be null.
                        activity.showErrorDialog(event.source, event.message) { dialog ->
                            dialog?.dismiss()
                            (event.retry as? RestyleViewModel.UiEvent.Restyle)?.let { activity.viewModel.restyle(it.styleName) }
                        }
                    }
                }
            }
            launch {
                // Lắng nghe trạng thái UI chính
                activity.viewModel.uiState.collect(object: FlowCollector<RestyleUiState> {
                    override suspend fun emit(value: RestyleUiState) {
                        val binding = activity.binding
                        // Logic cập nhật ảnh hiển thị (ảnh gốc hoặc ảnh đã restyler)
                        when {
                            // The original image is shown only while there is no restyled path;
                            // once one is set, the next branch takes over. If both paths are
                            // empty, the view is left unchanged.
                            value.originalImagePath.isNotEmpty() && value.restyledImagePath.isEmpty() -> {
                                // The tag remembers the last loaded path, so emissions that only
                                // change other fields do not clear and reload the image. For
                                // example, a loading flag flipping true and then false with the
                                // same path leaves the picture untouched.
                                if (binding.vSnapPad.tag != value.originalImagePath) {
                                    binding.vSnapPad.engine.clear()
                                    binding.vSnapPad.load(
                                        File(value.originalImagePath),
                                        activity.imageLoader.newBuilder().crossfade(true).build()
                                    )
                                    binding.vSnapPad.tag = value.originalImagePath
                                }
                            }
                            value.restyledImagePath.isNotEmpty() -> {
                                if (binding.vSnapPad.tag != value.restyledImagePath) {
                                    binding.vSnapPad.engine.clear()
                                    binding.vSnapPad.load(
                                        File(value.restyledImagePath),
                                        activity.imageLoader.newBuilder().crossfade(true).build()
                                    )
                                    binding.vSnapPad.tag = value.restyledImagePath
                                }
                            }
                        }
                        // Cập nhật trạng thái các nút
                        binding.btnSave.isEnabled = value.restyledImagePath.isNotEmpty()
                        // Save is enabled and Compare is shown only once a restyled image exists;
                        // an empty restyled path disables and hides them again.
                        binding.btnCompare.isVisible = value.restyledImagePath.isNotEmpty()
                        // Cập nhật danh sách các style
                        if (value.availableStyles.isNotEmpty()) {
                            // A new adapter with the current selection is set on every emission
                            // that has styles. An empty list keeps whatever list was set before.
                            binding.rvStyles.setStyles(
                                StyleAdapter(
                                    value.availableStyles,
                                    value.selectedStyle,
                                    activity
                                )
                            )
                        }
                        // Hiển thị/ẩn hộp thoại tiến trình
                        if (value.isLoading) {
                            val progressDialog =
                                activity.supportFragmentManager.findFragmentByTag("ProgressDialogFragment")
                            // Progress is only shown when no dialog with this tag exists or it is
                            // not visible, avoiding a second dialog on each loading
                            // emission.
                            if (progressDialog == null || !progressDialog.isVisible) {
                                // blockView is shown together with the progress dialog and is
                                // hidden again in the non-loading branch.
                                binding.blockView.visibility = View.VISIBLE
                                // A null message resource id gives an empty progress message.
                                val message = value.loadingMessageResId?.let {
                                    activity.getString(it)
                                } ?: ""
                                activity.showProgress(message)
                            }
                        } else {
                            // Both the block view and progress are hidden on every non-loading
                            // emission, whether or not they were shown.
                            binding.blockView.visibility = View.GONE
                            activity.hideProgress()
                        }
                        // Xử lý kết quả lưu ảnh
                        value.saveResult?.let { savedImage ->
                            if (!activity.isFirstSave) {
                                // The general saved count is raised by reading and then writing,
                                // and only while isFirstSave is false; onFirstSave follows. The
                                // restyle count below rises on every save result. For example,
                                // stored counts 2 and 5 become 3 and 6.
                                IxveLioApplication.instance.getSharedPreferences(
                                    "snap_edit",
                                    Context.MODE_PRIVATE
                                ).edit().putInt(
                                    "SAVED_IMAGE_COUNT",
                                    IxveLioApplication.instance.getSharedPreferences(
                                        "snap_edit",
                                        Context.MODE_PRIVATE
                                    )
                                        .getInt("SAVED_IMAGE_COUNT", 0) + 1
                                ).apply()
                                activity.onFirstSave()
                            }
                            IxveLioApplication.instance.getSharedPreferences(
                                "snap_edit",
                                Context.MODE_PRIVATE
                            ).edit().putInt(
                                "SAVED_RESTYLE_IMAGE_COUNT",
                                IxveLioApplication.instance.getSharedPreferences(
                                    "snap_edit",
                                    Context.MODE_PRIVATE
                                )
                                    .getInt(
                                        "SAVED_RESTYLE_IMAGE_COUNT",
                                        0
                                    ) + 1
                            ).apply()
                            activity.showSavedImage(savedImage, null, null)
                            // Clearing saveResult on the view model's mutable state stops the next
                            // emission from counting and showing the same saved image again.
                            activity.viewModel._uiState.update {it.copy(saveResult = null)  }
                        }
                    }
                })
            }
        }
    }

}

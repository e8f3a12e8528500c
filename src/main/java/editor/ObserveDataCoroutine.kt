/*
 * Keeps the photo editor's views in step with its view model while the activity is at least
 * CREATED. Six coroutines run side by side, and each collects one view-model flow: screen state,
 * detected objects, preview bitmap, removed ids, error events and button state. Each one writes
 * into the activity's binding and the drawing view. They share the drawing view's collections and
 * its transformMatrix, so the Visibility state empties what the detected-objects collector filled
 * and resets the matrix that collector maps boxes through. Counters and the tooltip flag live in
 * the "snap_edit" shared preferences.
 */
package editor

import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import timber.log.Timber
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.ObjectType
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import state.ScreenState
import app.dialog.AiTooltipHelper
import utils.hideKeyboard
import ui.ErrorEvent
import ui.ErrorSource

/**
 * repeatOnLifecycle suspends the caller until the lifecycle is destroyed, so this call does not
 * return while the screen lives. It must be started from a coroutine.
 */
internal suspend fun observeData(activity: EditPhotoActivity) {
    // The block runs each time the lifecycle reaches CREATED and is cancelled when it drops below,
    // which for CREATED happens only on destroy.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
            // Timber.tag applies only to the next log call, so it is set again before every log.
            Timber.tag("LogService")
            Timber.d("Observing EditPhoto's Screen State")
            activity.viewModel.screenState.collect {
                // A null state means nothing to show yet and is skipped.
                if (it == null)
                    return@collect
                Timber.tag(activity.logTag)
                Timber.d("handleScreenState $it")
                when (it) {
                    // Wipes the brush strokes and the selected mask ids, then redraws, so no
                    // earlier selection stays highlighted in remove mode.
                    ScreenState.Remove -> {
                        activity.hideProgress()
                        activity.binding.ixveLioPad.clearDrawing()
                        activity.updateToolbar()
                        val drawingView = activity.binding.ixveLioPad.binding.vIxveLio
                        drawingView.maskSelectedIds.clear()
                        drawingView.invalidate()
                    }

                    ScreenState.Restore -> {
                        activity.hideProgress()
                        activity.binding.ixveLioPad.clearDrawing()
                        activity.updateToolbar()
                        hideKeyboard(activity)
                    }

                    // Counters are read and then written back plus one, so 3 becomes 4.
                    // SAVED_IMAGE_COUNT grows only outside enhance mode, while
                    // SAVED_REMOVE_IMAGE_COUNT grows on every success.
                    ScreenState.RemoveSuccess -> {
                        if (!activity.isEnhanceMode) {
                            val savedImageCount = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                .getInt("SAVED_IMAGE_COUNT", 0)

                            IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                                .putInt("SAVED_IMAGE_COUNT", savedImageCount + 1).apply()
                            activity.onImageSaved()
                        }
                        val savedImageCount = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .getInt("SAVED_REMOVE_IMAGE_COUNT", 0)

                        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                            .putInt("SAVED_REMOVE_IMAGE_COUNT", savedImageCount + 1).apply()
                        activity.hideProgress()
                        // Passes the preview bitmap as it is at this moment, which may be null.
                        activity.saveRemovedImage(
                            originalBitmap = activity.viewModel.previewBitmap.value,
                            sessionId = activity.sessionId,
                            resultInfoDto = activity.resultInfo(),
                        )
                    }

                    ScreenState.RemoveError -> {
                        activity.onRemoveError()
                    }

                    ScreenState.ErrorMessage -> {
                        val sessionId = activity.sessionId
                        Bundle()
                        // A null session id is logged as an empty string.
                        Firebase.analytics.logEvent(
                            "POPUP_SOMEWTHING_WRONG_LAUNCH",
                            Bundle()
                                .apply { putString("session_id", sessionId ?: "") },
                        )

                        activity.showErrorPopup()
                    }

                    // These states need only the spinner gone and the toolbar refreshed.
                    ScreenState.Loading, ScreenState.Detect, ScreenState.NoObjectDetected -> {
                        activity.hideProgress()
                        activity.updateToolbar()
                    }

                    ScreenState.NoConnection -> {
                        activity.hideProgress()
                        activity.updateToolbar()
                        // NoConnection comes only from the scan, so Retry scans again.
                        activity.showErrorDialog(ErrorSource.NETWORK, null) { dialog ->
                            dialog?.dismiss()
                            // The scan starts over from the view model.
                            activity.viewModel.startAIScan()
                        }
                    }

                    ScreenState.Load -> {
                        activity.hideProgress()
                    }

                    // The save shows its own progress (SaveImageAction) before the view model starts.
                    ScreenState.SavingImage -> Unit

                    // Undoes all detection state before asking the view model to revert. Mask
                    // rects, objects, hidden and selected ids are emptied and the matrix is reset
                    // to identity. The tools go back to brush mode with a count of 0, and the
                    // object list adapter is emptied.
                    ScreenState.Visibility -> {
                        activity.hideProgress()
                        val ixveLioPad = activity.binding.ixveLioPad
                        val drawingView = ixveLioPad.binding.vIxveLio
                        drawingView.maskRects.clear()
                        drawingView.detectedObjects.clear()
                        drawingView.hiddenMaskIds.clear()
                        drawingView.transformMatrix.reset()
                        drawingView.maskSelectedIds.clear()
                        drawingView.invalidate()
                        drawingView.invalidate()
                        ixveLioPad.firstImage = true
                        val editTools = activity.binding.editTools
                        editTools.deselectAiDetect()
                        editTools.selectBrushMode()
                        editTools.showDetectedCount(0)
                        editTools.updateToolVisibility(false)
                        val detectedObjectsView = activity.binding.detectedObjectsView
                        detectedObjectsView.detectedObjects.clear()
                        val objectsAdapter = detectedObjectsView.adapter
                        objectsAdapter.bitmaps.clear()
                        objectsAdapter.objects.clear()
                        objectsAdapter.removedIds.clear()
                        objectsAdapter.selectedIds.clear()
                        objectsAdapter.notifyDataSetChanged()
                        // INVISIBLE hides the list but keeps its layout space.
                        activity.binding.detectedObjectsView.isInvisible = true
                        activity.updateToolbar()
                        activity.viewModel.revert()
                    }

                    ScreenState.GiveSomeFeedback -> {
                        // The ad is shown with an empty callback, so nothing follows when it
                        // closes.
                        AdsService.instance.showInterstitialAd(
                            activity,
                            AdsService.AdsPosition.ON_REMOVE,
                        ) {
                        }
                    }

                    ScreenState.ChooseCleanUpObjects -> {
                        activity.showCleanUpDialog()
                    }

                    ScreenState.BackToPreviousPage -> {
                        activity.showExitDialog()
                    }
                }
            }
        }

        launch {
            // A null list is skipped, and each non-null list replaces the drawing view's objects.
            activity.viewModel.detectedObjects.collect { it ?: return@collect

                val drawingView = activity.binding.ixveLioPad.binding.vIxveLio
                drawingView.detectedObjects.clear()

                for (detectedObject in it) {
                    // The box is read as left, top, right, bottom, so it needs at least four
                    // entries.
                    val rect = RectF(
                        detectedObject.box[0],
                        detectedObject.box[1],
                        detectedObject.box[2],
                        detectedObject.box[3],
                    )
                    // mapRect moves the box into view coordinates. With a scale of 0.5 and a
                    // translation of (10,20), box [100,200,300,400] becomes (60,120,160,220).
                    drawingView.transformMatrix.mapRect(rect)
                    detectedObject.rectF = rect
                    drawingView.detectedObjects.add(detectedObject)
                    // maskRects is keyed by maskId and is not cleared here, so an equal id
                    // overwrites an entry and other ids from earlier lists remain.
                    drawingView.maskRects[detectedObject.maskId] = detectedObject.mask to rect
                }
                drawingView.invalidate()

                val detectedObjectsView = activity.binding.detectedObjectsView
                detectedObjectsView.detectedObjects.clear()
                detectedObjectsView.detectedObjects.addAll(it)

                detectedObjectsView.updateCountLabel(it.size)
                // The type is compared with the enum's name. With 0 people and 3 others the list
                // switches to other. With 2 people and 1 other it keeps its current type.
                val peopleCount = it.count { model -> model.type == ObjectType.person.name }
                val othersCount = it.size - peopleCount
                if (peopleCount == 0 && othersCount > 0) {
                    detectedObjectsView.objectType = ObjectType.other
                }
                detectedObjectsView.showObjectsOfType(detectedObjectsView.objectType)

                activity.binding.editTools.showDetectedCount(it.size)

                val prefs = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                val autoAi = prefs.getBoolean("auto_ai", false)

                // The flag is set right after the first showing, so the tooltip appears once per
                // install of these preferences.
                if (!autoAi) {
                    AiTooltipHelper.show(
                        activity,
                        activity.binding.aiToolTipAnchor,
                        2,
                        Gravity.TOP,
                    )

                    IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("auto_ai", true)
                        .apply()
                }
            }
        }

        launch {
            Timber.tag(activity.logTag)
            Timber.d("observeData bitmapEditingFlow")
            // A null bitmap leaves the pad's image as it was, but the refresh below still runs.
            activity.viewModel.previewBitmap.collect {
                if (it != null)
                    activity.binding.ixveLioPad.setImageBitmap(it)
                // Undo, redo and revert show their result here: the toolbar follows the history.
                ActivityRefreshAction(activity).invoke()
            }
        }

        launch {
            // Hidden ids are replaced wholesale by the emitted set. The selection is cleared so a
            // removed object cannot stay selected.
            activity.viewModel.removedIdsState.collect {
                Timber.tag(activity.logTag)
                Timber.d("maskDeleteIdsFow $it")
                val ixveLioPad = activity.binding.ixveLioPad
                val drawingView = ixveLioPad.binding.vIxveLio
                drawingView.hiddenMaskIds.clear()
                drawingView.hiddenMaskIds.addAll(it)
                drawingView.maskSelectedIds.clear()
                drawingView.invalidate()

                val detectedObjectsView = activity.binding.detectedObjectsView
                detectedObjectsView.resetWithIds(it)
            }
        }

        launch {
            // The scan's, the erase's and the save's errors: the popup for their source.
            activity.viewModel.errorEventFlow.collect {
                // The spinner is hidden for every event, but only Show opens a dialog.
                activity.hideProgress()
                if (it is ErrorEvent.Show) activity.showErrorDialog(it.source, it.message) { dialog ->
                    // Retry runs again what failed: the scan, the erase or the save.
                    dialog?.dismiss()
                    // ScanError scans again, and InternetError repeats the editor action.
                    // SaveImage saves at NORMAL quality through the plain save and at any other
                    // quality through the large save. Any other retry does nothing.
                    when (val retry = it.retry) {
                        EditPhotoViewModel.UiEvent.ScanError -> activity.viewModel.startAIScan()
                        EditPhotoViewModel.UiEvent.InternetError -> activity.onEditorActionClick()
                        is EditPhotoViewModel.UiEvent.SaveImage ->
                            if (retry.quality == ImageQuality.NORMAL) activity.viewModel.saveImageToGallery()
                            else activity.viewModel.saveLargeImageToGallery(retry.quality)
                        else -> Unit
                    }
                }
            }
        }

        launch {
            // The action button mirrors the view model's flag on each emission.
            activity.viewModel.buttonEnabled.collect {
                activity.binding.actionButton.isEnabled = it
            }
        }
    }
}

package ixvelio.app.remove.screen.editor

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.dialog.QualitySelectDialog
import app.model.SaveImageResult
import app.remove.base.ActivityHelper
import app.remove.ui.ActionClickListener2
import app.remove.ui.EditToolsBackClickListener
import app.remove.ui.NavigationClickListener
import binding.TutorialBinding
import databinding.EditPhotoBinding
import editor.ActivityRefreshAction
import editor.BitmapResultAction
import editor.BrushModeAction
import editor.ClickHandler
import editor.CompareTouchListener
import editor.EditModeChangeAction
import editor.EditPhotoViewModel
import editor.HideObjectsListAction
import editor.ImageQuality
import editor.MaskSelectionAction
import editor.ObjectSelectAction
import editor.PadSizeAction
import editor.PremiumDialogAction
import editor.SaveAdWithFallbackAction
import editor.SavedImageAdAction
import editor.ShowObjectsListAction
import editor.TabOtherClickAction
import editor.TabPeopleClickAction
import editor.TutorialInflateListener
import editor.observeData
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditToolsView
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.ErrorSource

/**
 * The remove-objects editor: the picked photo on the pad, brush and Auto AI tools, the detected
 * objects list, remove, undo / redo / revert, hold to compare, save, and the first-run tutorial.
 * The views report to the editor's actions and listeners (editor.*, app.remove.ui.*), and
 * [observeData] renders the view model's state.
 */
class EditPhotoActivity : ActivityHelper() {
    lateinit var binding: EditPhotoBinding

    /** The tutorial's views once its stub has been inflated (TutorialInflateListener sets it). */
    @JvmField
    var tutorialBinding: TutorialBinding? = null

    @JvmField
    val logTag = "EditPhotoActivity"

    /** The same tag under the name the dialog listeners read. */
    @JvmField
    val tag = logTag

    /** Set when the editor was opened on an enhanced image; such saves are not counted as removals. */
    var isEnhanceMode = false

    @get:JvmName("editPhotoViewModel")
    val viewModel: EditPhotoViewModel by viewModel()

    /** The premium screen opened from the quality popup; RESULT_OK saves in BEST quality. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val premiumLauncher: ActivityResultLauncher<android.content.Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        editor.ActivityResultListener(this) as ActivityResultCallback<ActivityResult>
    )

    override fun getViewModel(): EditPhotoViewModel = viewModel

    val sessionId: String?
        get() = viewModel.sessionId

    fun getImageId(): String? = viewModel.imageId

    fun resultInfo(): SaveImageResult? = viewModel.savedResult

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each action is cast to the Kotlin function type its setter takes. At run time only the
        // FunctionN interface is checked, so a wrong parameter type fails when the callback is
        // called, not here.
        binding.ixveLioPad.setToggleMaskSelect(MaskSelectionAction(this) as Function2<String, Boolean, Unit>)
        binding.ixveLioPad.setOnBrushChange(ActivityRefreshAction(this) as Function0<Unit>)

        val editTools = binding.editTools
        editTools.setOnModeChanged(EditModeChangeAction(this) as Function1<EditToolsView.EditMode, Unit>)
        editTools.setOnEraserModeChanged(BrushModeAction(this) as Function1<Boolean, Unit>)
        editTools.setOnBrushSizeChanged(PadSizeAction(this) as Function2<Boolean, Int, Unit>)
        editTools.setOnObjectDetect(ShowObjectsListAction(this) as Function0<Unit>)

        val objectsView = binding.detectedObjectsView
        objectsView.setOnObjectSelect(ObjectSelectAction(this) as Function2<String, Boolean, Unit>)
        objectsView.setOnClose(HideObjectsListAction(this) as Function0<Unit>)
        objectsView.setOnPeopleSelect(TabPeopleClickAction(this) as Function0<Unit>)
        objectsView.setOnOtherSelect(TabOtherClickAction(this) as Function0<Unit>)

        binding.compareButton.setOnTouchListener(CompareTouchListener(this))
        binding.actionButton.setOnClickListener(ClickHandler(this, 0))
        binding.btnBack.setOnClickListener(EditToolsBackClickListener(this, 2))
        // Undo and redo are enabled by updateToolbar, which reads the pad and the view model's
        // history.
        binding.btnUndo.setOnClickListener(ActionClickListener2(this, 2))
        binding.btnRedo.setOnClickListener(NavigationClickListener(this, 2))
        binding.btnRevert.setOnClickListener(app.dialog.ActivityClickListener(this, 1))
        // A tap on save opens either the upsell or the quality popup, never both.
        binding.btnSave.setOnClickListener { if (shouldShowUpsell()) showRewardAdDialog() else showQualityDialog() }

        // The tutorial shows until the brush flag is stored. The inflate listener is set before
        // inflate() so it receives the inflated views and fills tutorialBinding.
        if (!prefs().getBoolean(PREF_SHOWN_BRUSH_TUTORIAL, false)) {
            binding.tutorialStub.setOnInflateListener(TutorialInflateListener(this))
            binding.tutorialStub.inflate()
        }

        // The collection is cancelled with the activity's lifecycle scope, so it never outlives
        // the screen.
        lifecycleScope.launch { observeData(this@EditPhotoActivity) }
        viewModel.loadInitialBitmap()
        // This is called once here so the buttons start from an empty pad and empty history,
        // before any stroke is drawn.
        updateToolbar()
    }

    override fun onBackPressed() {
        // Unsaved edits need a confirmation before leaving. Without them, back behaves as usual.
        if (viewModel.hasUnsavedEdits()) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    /** "Upgrade to Pro" at the free-save limit: the premium plans; a purchase saves in BEST quality. */
    override fun onRewardAdSkipped() {
        // The string names where the premium screen was opened from.
        premiumLauncher.launch(PremiumPlanActivity.createIntent(this, "remove_download_limit"))
    }

    fun showLoading(message: String) {
        showProgressDialogWithTitle(message)
    }

    fun hideProgress() {
        dismissActiveDialog()
    }

    /** The remove button: the pad's strokes (or none, for the selected objects) go to the erase. */
    fun onEditorActionClick() {
        // The loading popup is shown before the export starts. The export result can be null, so
        // BitmapResultAction must handle a missing bitmap.
        showLoading(getString(R.string.popup_loading_remove_objects))
        @Suppress("UNCHECKED_CAST")
        binding.ixveLioPad.exportBitmap(BitmapResultAction(this) as Function1<Bitmap?, Unit>)
    }

    fun refreshScreen() {
        updateToolbar()
    }

    /** Undo, redo and revert follow the pad's strokes and the view model's history. */
    fun updateToolbar() {
        val pad = binding.ixveLioPad
        // Undo also works on strokes not yet sent to the erase, so the pad counts as well as the
        // history. Revert looks only at the history.
        binding.btnUndo.isEnabled = pad.hasMasks || viewModel.hasEditHistory()
        binding.btnRedo.isEnabled = pad.hasStrokes || viewModel.redoHistory.isNotEmpty()
        binding.btnRevert.isEnabled = viewModel.hasEditHistory()
        refreshObjectSelection()
    }

    /** Remove is enabled while there is a stroke or a selected object. */
    fun refreshObjectSelection() {
        val pad = binding.ixveLioPad
        // This is written to the view model rather than straight to the button, so observeData
        // renders it and the value survives a re-render.
        viewModel.buttonEnabled.value = pad.hasMasks || pad.selectedIds.isNotEmpty()
    }

    fun onMaskSelectionChanged() {
        refreshObjectSelection()
    }

    fun onImageSaved() {
        hideProgress()
    }

    fun saveRemovedImage(originalBitmap: Bitmap?, sessionId: String?, resultInfoDto: SaveImageResult?) {
        // The dialog takes the image id current at the moment of saving.
        showSavedImageDialog(resultInfoDto, sessionId, getImageId())
    }

    fun onRemoveError() {
        hideProgress()
        showErrorDialog(ErrorSource.API, null, null)
    }

    fun showErrorPopup() {
        hideProgress()
        showErrorDialog(ErrorSource.API, null, null)
    }

    fun showCleanUpDialog() {
        showConfirmDialog2(
            content = getString(R.string.editor_clean_up_body),
            confirmText = getString(R.string.common_ok),
            onConfirm = null
        )
    }

    fun showExitDialog() {
        // Confirming finishes the screen, and the edits are dropped.
        showConfirmDialog2(
            title = getString(R.string.editor_exit_title),
            content = getString(R.string.editor_exit_body),
            confirmText = getString(R.string.editor_exit_confirm),
            onConfirm = { finish() }
        )
    }

    /** The quality popup: a normal save goes through SavedImageAdAction, HIGH through the rewarded ad, BEST through premium. */
    private fun showQualityDialog() {
        // If reading the qualities throws, the popup still opens with NORMAL as its only choice.
        val qualities = runCatching { viewModel.imageQualities }.getOrDefault(listOf(ImageQuality.NORMAL))
        // When there is no session an empty string is passed, so the argument is never null.
        val session = sessionId.orEmpty()
        QualitySelectDialog().apply {
            arguments = Bundle().apply {
                putString("ARG_SESSION_ID", session)
                // The qualities are passed by enum name because a Bundle holds no enum values.
                // Renaming an ImageQuality constant changes what the dialog receives.
                putStringArray("ARG_IMAGE_QUALITIES", qualities.map { it.name }.toTypedArray())
            }
            @Suppress("UNCHECKED_CAST")
            onConfirmListener = SavedImageAdAction(this@EditPhotoActivity) as Function0<Unit>
            onHighTierSelected = SaveAdWithFallbackAction(this@EditPhotoActivity) as Function0<Unit>
            onDialogCreated = PremiumDialogAction(this@EditPhotoActivity) as Function1<Dialog, Unit>
        }.show(supportFragmentManager, "QualitySelectDialog")
    }

    // --- The tutorial (editor_tutorial.xml, inflated from tutorialStub on the first run) ---

    /** The Auto AI part was already seen: only the brush part shows. */
    fun onAiTutorialShown() {
        // Until the stub is inflated tutorialBinding is null, and these lines do nothing.
        tutorialBinding?.groupTutorialAutoAI?.isVisible = false
        tutorialBinding?.groupTutorialBrush?.isVisible = true
    }

    /** The brush part is done; the Auto AI part follows unless it was already seen. */
    fun onBrushTutorialConfirmed() {
        // The brush flag is stored first, so leaving during the Auto AI part never shows the brush
        // part again.
        prefs().edit().putBoolean(PREF_SHOWN_BRUSH_TUTORIAL, true).apply()
        if (prefs().getBoolean(PREF_SHOWN_AI_TUTORIAL, false)) {
            dismissBrushTutorial()
            return
        }
        tutorialBinding?.groupTutorialBrush?.isVisible = false
        tutorialBinding?.groupTutorialAutoAI?.isVisible = true
        binding.aiTutorialView.isVisible = true
    }

    fun onAiTutorialConfirmed() {
        prefs().edit().putBoolean(PREF_SHOWN_AI_TUTORIAL, true).apply()
        dismissBrushTutorial()
    }

    fun onAiTutorialDismissed() {
        // Dismissing the Auto AI part counts as seeing it, and so does tapping its spotlight.
        onAiTutorialConfirmed()
    }

    fun onAutoAiSpotlightClicked() {
        onAiTutorialConfirmed()
    }

    fun onBrushSpotlightClicked() {
        prefs().edit().putBoolean(PREF_SHOWN_BRUSH_TUTORIAL, true).apply()
        dismissBrushTutorial()
    }

    /** Closes the tutorial overlay, whichever part is showing. */
    fun dismissBrushTutorial() {
        // The brush flag is stored on every close, so onCreate never inflates the tutorial again.
        prefs().edit().putBoolean(PREF_SHOWN_BRUSH_TUTORIAL, true).apply()
        tutorialBinding?.root?.visibility = View.GONE
        binding.aiTutorialView.isVisible = false
    }

    /**
     * This is the same "snap_edit" file the enhance screen writes its tutorial flag to.
     * MODE_PRIVATE is 0, the mode that screen passes.
     */
    private fun prefs() = getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    companion object {
        /** Read by the merged listeners under these names; they carry no meaning. */
        const val DEFAULT_FLAG = 0
        const val `EditPhotoActivity$stable` = 0

        private const val PREF_SHOWN_AI_TUTORIAL = "SHOWN_AI_TUTORIAL"
        private const val PREF_SHOWN_BRUSH_TUTORIAL = "SHOWN_BRUSH_TUTORIAL"
    }
}

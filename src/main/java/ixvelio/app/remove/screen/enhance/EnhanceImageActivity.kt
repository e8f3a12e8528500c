package ixvelio.app.remove.screen.enhance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ActionClickListener2
import app.dialog.DismissClickListener
import app.dialog.SaveOrToggleClickListener
import app.dialog.TierSelectDialog
import app.dialog.ZoomOrFaqClickListener
import app.remove.base.ActivityHelper
import app.remove.ui.PopupClickListener2
import app.remove.ui.ToolsClickListener
import base.AdEvent
import databinding.EnhanceImageBinding
import databinding.EnhanceTutorialBinding
import enhance.EnhanceImageViewModel
import enhance.SetupEventCoroutine
import enhance.SetupEventHandler
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.PremiumStatus
import timber.log.Timber
import ui.ErrorSource

/**
 * The enhance screen: the picked image enhanced 2x (4x for premium), shown before / after on the
 * slider, with the faces found and their models to choose from.
 */
class EnhanceImageActivity : ActivityHelper(), TierSelectDialog.TierSelectListener {

    private val enhanceViewModel: EnhanceImageViewModel by viewModel()

    /** The screen's view model; Java reads it through getViewModel(). */
    @get:JvmName("enhanceViewModel")
    val viewModel: EnhanceImageViewModel
        get() = enhanceViewModel

    lateinit var binding: EnhanceImageBinding

    lateinit var faceController: FacesController

    /** The model option buttons in binding.facesContainer, in order. */
    @JvmField
    val optionViews: MutableList<TextView> = mutableListOf()

    /** The inflated tutorial, null until binding.tutorialStub is inflated. */
    @JvmField
    var tutorialView: View? = null

    @JvmField
    var tutorialBinding: EnhanceTutorialBinding? = null

    /** Set once this image's save has been counted towards the free saves. */
    @JvmField
    var skipSaveCount = false

    /** Opens the premium plans; a purchase enhances the image again. */
    @JvmField
    val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // After a purchase the image is enhanced again at the zoom currently chosen.
                viewModel.enhanceImage(currentZoomIndex(), true)
            }
        }

    override fun getViewModel(): EnhanceImageViewModel = enhanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnhanceImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model is created here, before any collector reads it: its init waits for the
        // premium check (runBlocking), during which queued coroutines would run and create it a
        // second time.
        val model = viewModel

        // The order matters: index 0 is the spotlight button, then options 2 and 3.
        optionViews += listOf(binding.spotlightButton, binding.tvOption2, binding.tvOption3)
        faceController = FacesController(this)
        // The faces scroll horizontally and are not reversed.
        binding.rvFaces.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFaces.setController(faceController)

        binding.btnBack.setOnClickListener(DismissClickListener(this, 1))
        binding.actionButton.setOnClickListener(SaveOrToggleClickListener(this, 1))
        binding.btnZoom2x.setOnClickListener(ActionClickListener2(this, 1))
        binding.btnZoom4x.setOnClickListener(ZoomOrFaqClickListener(this, 1))
        binding.btnRetry.setOnClickListener(ToolsClickListener(this, 2))
        binding.vUnlockPro.setOnClickListener(PopupClickListener2(this, 2))

        lifecycleScope.launch {
            // This runs once per creation and is not tied to STARTED, unlike the collectors below.
            SetupEventCoroutine(this@EnhanceImageActivity).setupEvent()
        }
        // The events are handled while the screen is at least STARTED, so no dialog is shown
        // after the state is saved; the channel keeps them until then.
        lifecycleScope.launch {
            // Each time the screen stops, the collectors are cancelled. Each time it reaches
            // STARTED again, they are relaunched.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.events.collect { state ->
                        SetupEventHandler(this@EnhanceImageActivity, null).invoke(state, null)
                    }
                }
                // The view model waits on these channels until the screen takes each event.
                launch {
                    model.adEventFlow.collect { event ->
                        if (event is AdEvent.ShowInterstitial) {
                            // Only interstitial requests are acted on. The empty callback means
                            // nothing waits for the ad to close.
                            AdsService.instance.showInterstitialAd(this@EnhanceImageActivity, event.position) {}
                        }
                    }
                }
                // Every error event shows the retry button; the event's value is not read.
                launch { model.errorEventFlow.collect { showRetry() } }
            }
        }
    }

    /** A new image picked from this screen is enhanced here, from a reset state; its save counts again. */
    override fun openEnhanceEditor() {
        // The flag is cleared before the pick, so the new image's first save is counted.
        skipSaveCount = false
        viewModel.pickupNewImage()
    }

    /** The save sheet's pro choice (the sheet shows only to free users): the premium plans. */
    override fun onTierSelected() {
        premiumLauncher.launch(PremiumPlanActivity.createIntent(this, "select_tier_popup"))
    }

    /** The save sheet's standard choice: the image is saved. */
    override fun onCancelled() {
        viewModel.saveImageToGallery()
    }

    /** "Upgrade to Pro" at the free-save limit: the premium plans. */
    override fun onRewardAdSkipped() {
        premiumLauncher.launch(PremiumPlanActivity.createIntent(this, "enhance_download_limit"))
    }

    /** 2 or 4: the zoom whose button is the disabled (chosen) one. */
    private fun currentZoomIndex(): Int = if (binding.btnZoom4x.isEnabled) 2 else 4

    fun showError() {
        hideLoading()
        binding.blockView.visibility = View.GONE
        // Confirming the error retries the enhance at the chosen zoom.
        showErrorDialog(ErrorSource.API, null) { dialog ->
            dialog?.dismiss()
            viewModel.enhanceImage(currentZoomIndex(), true)
        }
    }

    fun showRetry() {
        hideLoading()
        binding.blockView.visibility = View.GONE
        // The loading popup and blockView are removed so the retry button can be reached.
        binding.btnRetry.visibility = View.VISIBLE
    }

    fun showLoading(message: String) {
        showProgressDialogWithTitle(message)
    }

    fun hideLoading() {
        dismissActiveDialog()
    }

    /** This image's save has been counted; later saves of it are not. */
    fun afterImageSaved() {
        skipSaveCount = true
    }

    /** Shows the saved image popup for the last save; [result] is the enhanced image's path, logged. */
    fun navigateToResult(result: String?, sessionId: String, imageId: String) {
        Timber.d("enhanced image saved: %s", result)
        showSavedImageDialog(viewModel.savedImage, sessionId, imageId)
    }

    /** A save interstitial is offered once per image, and never to premium users. */
    fun canShowSaveAd(): Boolean = !viewModel.saveAdShown && !PremiumStatus.isPremium()

    /** Shows the save interstitial; the next tap on save then saves. */
    fun showSaveAd() {
        // The flag is set before showing, so the ad is offered only once per image even if it
        // fails to appear.
        viewModel.saveAdShown = true
        AdsService.instance.showInterstitialAd(this, AdsService.AdsPosition.ON_SAVE) {}
    }

    fun onSaveAdUnavailable() {
        Timber.d("no save interstitial ready, saving without it")
    }

    fun showBeforeAfter() {
        // This flag shares the "snap_edit" file with the editor's tutorial flags. Mode 0 is
        // MODE_PRIVATE.
        getSharedPreferences("snap_edit", 0).edit().putBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", true).apply()
        tutorialBinding?.groupBeforeAfter?.visibility = View.GONE
        // The before/after part is swapped for the model choice.
        tutorialBinding?.groupSelectModel?.visibility = View.VISIBLE
    }

    fun hideSpotlight() {
        tutorialBinding?.spotlightOverlay?.visibility = View.GONE
    }

    fun dismissTutorial() {
        tutorialView?.visibility = View.GONE
    }

    fun closeTutorial() {
        tutorialView?.visibility = View.GONE
    }

    companion object {
        const val screenIndex = 0
        const val DEFAULT_FLAG = 0
        const val REQUEST_CODE = 0
        const val INIT_MARKER = 0
    }
}

package ixvelio.app.remove.screen.restyle

import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ClickDispatcher
import app.dialog.PopupActionClickListener
import app.dialog.TierSelectDialog
import app.model.SaveImageResult
import app.remove.base.ActivityHelper
import app.restyle.observe.RestyleUiStateObserver
import coil.load
import databinding.ActivityRestyleBinding
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import restyle.RestyleViewModel
import timber.log.Timber

/**
 * The restyle screen: the picked picture, the list of styles the server offers, the picture
 * restyled with the chosen one, compare and save.
 */
class RestyleActivity : ActivityHelper(), TierSelectDialog.TierSelectListener {

    /**
     * The Koin view model backs both the property and the getViewModel override, so Kotlin and
     * Java callers reach the same instance.
     */
    private val restyleViewModel: RestyleViewModel by viewModel()

    /** The screen's view model; Java reads it through getViewModel(). */
    @get:JvmName("restyleViewModel")
    val viewModel: RestyleViewModel
        get() = restyleViewModel

    lateinit var binding: ActivityRestyleBinding

    /** Set once this picture's first save has been counted towards the free saves. */
    var isFirstSave = false

    override fun getViewModel(): RestyleViewModel = restyleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestyleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvStyles.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.btnBack.setOnClickListener(ClickDispatcher(this, 4))
        binding.btnSave.setOnClickListener(PopupActionClickListener(this, 4))
        // Held, compare shows the picked picture; released, the restyled one again.
        binding.btnCompare.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // Each press reloads from the file paths in the current UI state, so a newer
                // restyle shows on release.
                MotionEvent.ACTION_DOWN -> binding.vSnapPad.load(File(viewModel.uiState.value.originalImagePath))
                // CANCEL counts as a release, so a gesture taken over by a parent view doesn't
                // leave the picked picture on screen.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.vSnapPad.load(File(viewModel.uiState.value.restyledImagePath))
            }
            // Returning true for DOWN keeps the rest of the gesture coming to this button, so the
            // matching UP or CANCEL arrives here.
            true
        }

        // Observation runs in lifecycleScope and stops when the activity is destroyed.
        lifecycleScope.launch {
            RestyleUiStateObserver.observe(this@RestyleActivity)
        }
        viewModel.loadInitialData()
    }

    /**
     * The flag only goes from false to true here.
     */
    fun onFirstSave() {
        isFirstSave = true
    }

    fun showSavedImage(result: SaveImageResult?, sessionId: String?, imageId: String?) {
        showSavedImageDialog(result, sessionId, imageId)
    }

    fun showProgress(message: String) {
        showProgressDialogWithTitle(message)
    }

    fun hideProgress() {
        dismissActiveDialog()
    }

    /** A save past the free limit offers the rewarded ad first. */
    fun shouldShowAd(): Boolean = shouldShowUpsell()

    fun showRewardAd() {
        showRewardAdDialog()
    }

    /** The save sheet's pro choice (the sheet shows only to free users): the premium plans. */
    override fun onTierSelected() {
        // The two plan entries pass different strings ("select_tier_popup" and
        // "restyle_download_limit") to keep them apart.
        startActivity(PremiumPlanActivity.createIntent(this, "select_tier_popup"))
    }

    /** The save sheet's standard choice: the restyled picture is saved. */
    override fun onCancelled() {
        viewModel.saveImage()
    }

    /** "Upgrade to Pro" at the free-save limit: the premium plans. */
    override fun onRewardAdSkipped() {
        startActivity(PremiumPlanActivity.createIntent(this, "restyle_download_limit"))
    }

    /**
     * Only logs: it neither saves nor opens the plans.
     */
    fun onAdSkipped() {
        Timber.d("no rewarded ad held, saving without it")
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** Read by ClickDispatcher as a static marker. */
        const val `RestyleActivity$stable` = 0
    }
}

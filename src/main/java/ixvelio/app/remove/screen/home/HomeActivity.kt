package ixvelio.app.remove.screen.home

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.HomeBinding
import app.binding.TutorialBinding
import app.dialog.ActivityClickListener
import app.dialog.ClickDispatcher
import app.dialog.DialogClickListener
import app.dialog.MainClickHandler
import app.dialog.PermissionDialogFragment
import app.dialog.PopupActionClickListener
import app.dialog.PopupClickListener
import app.home.handlers.ActionClickListener
import app.home.handlers.AppOpenEventCollector
import app.home.handlers.BottomSheetToolListener
import app.home.handlers.HomeViewModel
import app.home.handlers.NativeAdBinder
import app.home.handlers.NoOpLambda
import app.home.handlers.OpenAppSettingsLambda
import app.home.handlers.PermissionResultListener
import app.home.handlers.ProStatusCollector
import app.home.handlers.SetFlagLambda
import app.home.handlers.ShowAdsLambda
import app.home.handlers.SubmitEventLambda
import app.home.handlers.go
import app.media.gr0
import app.remove.base.ActivityHelper
import app.remove.ui.ActionClickListener2
import app.remove.ui.NavigationClickListener
import com.karumi.dexter.Dexter
import editor.TutorialClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.AdsService
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: the tools (remove, enhance, restyle) behind the add-photo button's sheet and the
 * home entries, the first-run tutorial, announcement and tooltip, the PRO badge or upsell, the
 * native ad, and the premium and settings entries. A tool opens once the storage permission is
 * granted.
 */
class HomeActivity : ActivityHelper() {
    lateinit var binding: HomeBinding

    /** Set by TutorialInflateListener once the tutorial stub inflates (AppOpenEventCollector). */
    @JvmField
    var tutorialBinding: TutorialBinding? = null

    /** The title's taps, counted by TutorialClickListener. */
    @JvmField
    var lastClickTime = 0L

    @JvmField
    var clickCount = 0

    @get:JvmName("getHomeViewModel")
    val viewModel: HomeViewModel by viewModel()

    override fun getViewModel(): HomeViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bottomSheetTools.setCallback(BottomSheetToolListener(this))
        binding.rotationButton.setOnClickListener(ActionClickListener2(this, 3))
        binding.imgBanner.root.setOnClickListener(ActionClickListener(this, 0))
        binding.ivUnlockProBanner.root.setOnClickListener(PopupActionClickListener(this, 3))
        binding.proOverlay.setOnClickListener(PopupClickListener(this, 3))
        binding.btnSetting.setOnClickListener(NavigationClickListener(this, 3))
        binding.tvTitle.setOnClickListener(TutorialClickListener(this, 1))
        // Enhance and restyle open through listeners that end in openFeature with 2 or 3.
        binding.btnEnhance.setOnClickListener(ActivityClickListener(this, 2))
        binding.btnRestyle.setOnClickListener(MainClickHandler(this, 2))
        binding.tabEnhance.setOnClickListener(ClickDispatcher(this, 3))
        binding.tabRestyle.setOnClickListener(DialogClickListener(this, 3))

        lifecycleScope.launch { AppOpenEventCollector() }
        lifecycleScope.launch { ProStatusCollector() }
    }

    /** After the start checks: the native ad loads, and the first-run prompts may follow. */
    override fun onReady() {
        // The ad is loaded before the flag is set.
        ShowAdsLambda(this).invoke()
        SetFlagLambda(viewModel).invoke()
    }

    /** Opens a tool once the storage permission is granted: 1 remove, 2 enhance, 3 restyle. */
    fun openFeature(feature: Int) {
        // From API 33 the platform grants photo access through READ_MEDIA_IMAGES. Older versions
        // use READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // The feature number goes to the listener so the tool can open after the grant. A
        // permanent denial leads to onPermissionPermanentlyDenied.
        Dexter.withContext(this)
            .withPermission(permission)
            .withListener(PermissionResultListener(feature, this))
            .check()
    }

    /** The add-photo button: opens the tools sheet, or closes it when it is open. */
    fun openAddPhoto() {
        val sheet = binding.bottomSheetTools
        // A second tap closes the sheet, so the button toggles it.
        if (sheet.isVisible) {
            sheet.collapse()
            return
        }
        binding.rotationButton?.let { button ->
            if (button.state == 1) {
                button.state = 2
                button.rotate(45f)
            }
        }
        // The sheet is made visible before its content animates in.
        sheet.isVisible = true
        sheet.binding.animateVisibility(true) { }
    }

    /** Takes the tutorial off the screen and gives the bars their colour back. */
    fun hideTutorial() {
        tutorialBinding?.root?.go()
        binding.tutorialView.go()
        gr0.a(this, R.color.home_background, true)
    }

    /** Loads the home's native ad: it is kept by the view model and shown in place of the banner. */
    fun showAds() {
        // The view model keeps the ad before the banner shows it, so it is held even if binding
        // the views fails.
        val keep = SubmitEventLambda(viewModel)
        val show = NativeAdBinder(this)
        AdsService.loadNativeAd(AdsService.AdsPosition.HOME_BANNER) { ad ->
            keep.invoke(ad)
            show.onAdLoaded(ad)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** The storage permission was denied for good: offer the app's system settings. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onPermissionPermanentlyDenied(activity: HomeActivity) {
            PermissionDialogFragment().apply {
                onGoSettingsCallback = OpenAppSettingsLambda(activity) as () -> Unit
                // Closing the dialog does nothing more; the tool stays closed.
                onDismissCallback = NoOpLambda.INSTANCE as () -> Unit
            }.show(activity.supportFragmentManager, "PermissionDialogFragment")
        }
    }
}

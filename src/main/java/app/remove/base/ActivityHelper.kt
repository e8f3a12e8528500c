/*
 * Shared base for the app's screens: it owns their dialogs, starts the image picker for the
 * removal, enhance and restyle features, and acts on what the picker returns. Each picker result
 * either closes this screen, when the picker sets extra_close, or passes the returned URI to the
 * view model. The view model's processEventFlow then drives a progress dialog and opens the
 * matching editor. onCreate sets things up in order: startup coroutines, the two flow observers,
 * the sample-image flag, then either an update dialog or a delayed onReady. Most dialogs go into
 * one shared list so dismissDialogs can close them together, and shouldSendResult records whether
 * the user went on to another feature.
 */
package app.remove.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.ShareAppPrompt
import config.AppConfigManager
import app.dialog.CommonDialog
import app.dialog.ConfirmDialogFragment
import app.dialog.DialogAction
import app.dialog.DownloadLimitDialog
import app.dialog.ErrorPopupDialog
import app.dialog.LoadingDialogFragment
import app.dialog.ProgressDialog
import app.dialog.SaveFinishDialogFragment
import app.dialog.ShareAppDialog
import app.remove.event.ProcessEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.SaveImageResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.PremiumStatus
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import uee.uecued.iueeueeuef
import app.dialog.SubscriptionDialog
import ui.ErrorSource
import ui.UiEvent
import ui.UiState
import utils.hideKeyboard
import utils.orFalse

/**
 * Subclasses hook in by overriding onReady, getViewModel and the open navigation methods. Type
 * checks against HomeActivity, EditPhotoActivity, EnhanceImageActivity and RestyleActivity choose
 * behaviour per screen.
 */
open class ActivityHelper : AppCompatActivity() {
    /**
     * Read from ARG_IS_SAMPLE_IMAGE in onCreate and forwarded to whichever editor is opened; while
     * true, shouldShowUpsell returns false.
     */
    protected var isSampleImage = false
    protected val baseViewModel: BaseViewModel by viewModel()
    /**
     * Keeps the last save-finished dialog so that the callbacks assigned after show() reach that
     * same instance.
     */
    private var showSavedImageDialog: SaveFinishDialogFragment? = null
    private var errorDialog: ErrorPopupDialog? = null
    private var confirmDialog: ConfirmDialogFragment? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Only the loading dialog from showProgressDialogWithTitle is stored here. dismissActiveDialog
     * closes it when the UI state turns Hidden or a process event other than ProcessingPickImage
     * arrives.
     */
    private var activeDialog: DialogFragment? = null
    /**
     * Entries are nullable because they are added from nullable fields. The error CommonDialog,
     * the update dialogs and the download-limit dialog are never added, so dismissDialogs leaves
     * them open.
     */
    private val dialogs: MutableList<DialogFragment?> = mutableListOf()

    /**
     * Set to true when a picked or follow-up image is sent on to another feature, and set to false
     * when the save dialog opens. The closeIfNot* methods and the save dialog's close handler read
     * it.
     */
    var shouldSendResult = false

    /**
     * Called 200 ms after onCreate, but only when no update dialog is shown. In either update
     * branch onCreate never calls it.
     */
    open fun onReady() {}

    open fun onUiEvent(event: UiEvent) {}

    /**
     * The three launchers, the save dialog and both observers go through this method. A subclass
     * that overrides it therefore moves all image handling and flow collection onto its own view
     * model.
     */
    open fun getViewModel(): BaseViewModel {
        return baseViewModel
    }

    /**
     * Closes every tracked dialog and then clears the list, so a later call does not dismiss the
     * same instances again.
     */
    fun dismissDialogs() {
        dialogs.forEach { dialog -> dialog?.dismiss() }
        dialogs.clear()
    }


    fun dismissActiveDialog() {
        activeDialog?.dismiss()
    }


    /**
     * Compares the saved-image counter in the snap_edit preferences with the configured free
     * limit. The result is true only for a non-premium user working on a non-sample image.
     */
    fun shouldShowUpsell(): Boolean {
        val prefs = IxveLioApplication.Companion.instance.getSharedPreferences(
            "snap_edit",
            MODE_PRIVATE
        )
        val count = prefs.getInt("SAVED_IMAGE_COUNT", 0)
        // Elvis binds tighter than >=, so a null limit becomes Int.MAX_VALUE and no realistic
        // count reaches it. Example: with a limit of 3 and a count of 3 the result is true; a
        // count of 2 gives false.
        return count >= AppConfigManager.getConfig().maxFreeDownloadCount ?: Int.MAX_VALUE
                && !PremiumStatus.isPremium(callback = null) && !isSampleImage
    }


    /**
     * Shows a ConfirmDialogFragment with the given texts and callbacks and tracks it for
     * dismissDialogs. Defaults are an empty title, the common cancel string and "OK".
     */
    fun showConfirmDialog2(
        title: String = "",
        content: String?,
        cancelText: String = getString(R.string.common_cancel),
        confirmText: String = "OK",
        onConfirm: (() -> Unit)?,
        onDismiss: (() -> Unit)? = null
    ) {
        confirmDialog = ConfirmDialogFragment().apply {
            titleText = title
            contentText = content
            this.cancelText = cancelText
            this.confirmText = confirmText
            onConfirmCallback = onConfirm
            onDismissCallback = onDismiss
        }

        confirmDialog?.show(supportFragmentManager, "")
        dialogs.add(confirmDialog)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, which the result API requires. An OK result with extra_close
     * finishes this screen too, passing the close further down the chain. Otherwise a non-blank
     * extra_uri sets shouldSendResult and hands the image to the view model for removal.
     */
    private val removeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    val data = result.data
                    // Check if we should close the activity
                    if (data?.getBooleanExtra("extra_close", false) == true) {
                        finish()
                    } else {
                        data?.getStringExtra("extra_uri")?.let { uriString ->
                            if (uriString.isNotEmpty() && uriString.isNotBlank()) {
                                val uri = uriString.toUri()
                                shouldSendResult = true
                                getViewModel().handleImageForRemoveObject(uri)
                            }
                        }
                    }
                }

                RESULT_CANCELED -> {
                    // A cancelled picker closes this screen only when a result was pending and
                    // this screen is not the removal editor.
                    closeIfNotEditor()
                }

                else -> {
                }
            }
        }

    /**
     * Same handling as removeLauncher, except the URI goes to handleImageForEnhance and a cancel
     * calls closeIfNotEnhance.
     */
    private val enhanceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    val data = result.data
                    // Check if we should close the activity
                    if (data?.getBooleanExtra("extra_close", false) == true) {
                        finish()
                    } else {
                        data?.getStringExtra("extra_uri")?.let { uriString ->
                            if (uriString.isNotEmpty() && uriString.isNotBlank()) {
                                val uri = uriString.toUri()
                                shouldSendResult = true
                                getViewModel().handleImageForEnhance(uri)
                            }
                        }
                    }
                }

                RESULT_CANCELED -> {
                    closeIfNotEnhance()
                }
            }
        }

    /**
     * Same handling as removeLauncher, except the URI goes to handleImageForRestyle and a cancel
     * calls closeIfNotRestyle.
     */
    private val restyleLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    val data = result.data
                    // Check if we should close the activity
                    if (data?.getBooleanExtra("extra_close", false) == true) {
                        finish()
                    } else {
                        data?.getStringExtra("extra_uri")?.let { uriString ->
                            if (uriString.isNotEmpty() && uriString.isNotBlank()) {
                                val uri = uriString.toUri()
                                shouldSendResult = true
                                getViewModel().handleImageForRestyle(uri)
                            }
                        }
                    }
                }

                RESULT_CANCELED -> {
                    closeIfNotRestyle()
                }
            }
        }

    /**
     * Sets the close result before finishing, so the screen that launched this one also finishes
     * through its own launcher callback. The removal editor itself stays open.
     */
    open fun closeIfNotEditor() {
        if (shouldSendResult && this !is EditPhotoActivity) {
            setCloseResult()
            finish()
        }
    }

    /**
     * Same rule as closeIfNotEditor, but it leaves the enhance screen open.
     */
    open fun closeIfNotEnhance() {
        if (shouldSendResult && this !is EnhanceImageActivity) {
            setCloseResult()
            finish()
        }
    }

    /**
     * Same rule as closeIfNotEditor, but it leaves the restyle screen open.
     */
    open fun closeIfNotRestyle() {
        if (shouldSendResult && this !is RestyleActivity) {
            setCloseResult()
            finish()
        }
    }

    open fun onAfterSave() {

    }

    /**
     * The launcher callbacks above treat RESULT_OK with extra_close=true as the signal to finish.
     * Calling this before finish() therefore closes a stack of ActivityHelper screens one after
     * another.
     */
    fun setCloseResult() {
        val resultIntent = Intent()
        resultIntent.putExtra("extra_close", true)
        setResult(RESULT_OK, resultIntent)
    }

    fun showSuccessDialog() {
        // The lifecycle guard keeps fragment dialogs from being shown while the screen is below
        // STARTED.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        // Existing tracked dialogs are closed first, so this popup replaces them rather than
        // stacking on top of them.
        dismissDialogs()
        errorDialog = ErrorPopupDialog().apply {
            errorType = 2
        }
        errorDialog?.show(supportFragmentManager, "")
        dialogs.add(errorDialog)
    }

    /**
     * Maps the error source to a title, body, icon and button labels, then shows a centred,
     * non-cancelable CommonDialog. Example: NETWORK with a null message gives the no-connection
     * title and body, a Retry button that calls onRetry, and an OK button that only dismisses.
     * This dialog is not tracked, so dismissDialogs does not close it.
     */
    open fun showErrorDialog(
        errorType: ErrorSource,
        errorMessage: String?,
        onRetry: ((Dialog?) -> Unit)?
    ) {
        val title = getString(
            when (errorType) {
                ErrorSource.NETWORK -> R.string.popup_error_no_connection_title
                ErrorSource.API -> R.string.popup_error_unknown_title
                ErrorSource.SERVER_OUTAGE -> R.string.popup_error_timeout_title
            }
        )

        // A caller's message replaces only the body; the title always comes from the error source.
        val body = errorMessage ?: getString(
            when (errorType) {
                ErrorSource.NETWORK -> R.string.popup_error_no_connection_body
                ErrorSource.API -> R.string.popup_error_unknown_body
                ErrorSource.SERVER_OUTAGE -> R.string.popup_error_timeout_body
            }
        )

        val iconRes = when (errorType) {
            ErrorSource.NETWORK -> R.drawable.ic_connection_lost
            ErrorSource.API -> R.drawable.ic_connectivity_error
            ErrorSource.SERVER_OUTAGE -> R.drawable.ic_server_outage
        }

        val positiveButtonRes = when (errorType) {
            ErrorSource.NETWORK, ErrorSource.API -> R.string.common_retry
            ErrorSource.SERVER_OUTAGE -> R.string.common_ok
        }

        val negativeButtonRes = when (errorType) {
            ErrorSource.NETWORK, ErrorSource.API -> R.string.common_ok
            // For an outage, the negative label comes from R.string.empty, leaving OK as the only
            // labelled button.
            ErrorSource.SERVER_OUTAGE -> R.string.empty
        }

        val positiveAction = object : DialogAction {
            override fun getLabel(): String = getString(positiveButtonRes)
            override fun onAction(dialog: Dialog?) {
                when (errorType) {
                    ErrorSource.API, ErrorSource.NETWORK -> onRetry?.invoke(dialog)
                    // For an outage, the positive button finishes the screen instead of retrying;
                    // onRetry is never called.
                    ErrorSource.SERVER_OUTAGE -> finish()
                    else -> dialog?.dismiss()
                }
            }
        }

        val negativeAction = object : DialogAction {
            override fun getLabel(): String = getString(negativeButtonRes)
            override fun onAction(dialog: Dialog?) {
                dialog?.dismiss()
            }
        }

        val dialog = CommonDialog().apply {
            this.title = title
            this.message = body
            this.title = title
            this.positiveAction = positiveAction
            this.negativeAction = negativeAction
            this.isCancelable = false
            this.iconRes = iconRes
            this.gravity = Gravity.CENTER
            this.onDismissCallback = null
        }

        dialog.show(supportFragmentManager, null)
    }


    /**
     * Same guard and clearing as showSuccessDialog, then the same popup class with errorType 1.
     */
    fun showLoadingDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        dismissDialogs()
        errorDialog = ErrorPopupDialog().apply {
            errorType = 1
        }
        errorDialog?.show(supportFragmentManager, "")
        dialogs.add(errorDialog)
    }

    /**
     * Replaces the tracked dialogs with a LoadingDialogFragment and records it as activeDialog.
     * The title is passed as the dialog_title argument and is empty by default.
     */
    fun showProgressDialogWithTitle(withTitle: String = "") {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        dismissDialogs()
        activeDialog = LoadingDialogFragment().apply {
            val dialogTitle = withTitle
            arguments = Bundle().apply {
                putString("dialog_title", dialogTitle)
            }
        }

        activeDialog?.show(supportFragmentManager, "")
        dialogs.add(activeDialog)
    }

    /**
     * Called when the user chooses to subscribe in the download-limit dialog.
     */
    open fun onRewardAdSkipped() {
        // Default implementation: do nothing
    }

    /**
     * Shows the download-limit dialog. Watching an ad asks AdsService for the rewarded ad. When
     * the reward is granted, the home screen opens the removal editor, the removal editor starts a
     * new removal pick, and any other screen does nothing.
     */
    fun showRewardAdDialog() {
        val dialog = DownloadLimitDialog()
        dialog.onWatchAdsClick = {
            AdsService.instance.showRewardedAd(
                activity = this,
                type = AdsService.AdsPosition.MAX_FREE_REWARD_ADS,
                onAdReward = object : OnAdReward {
                    override fun onAdReward() {
                        if (this@ActivityHelper is HomeActivity) {
                            openRemoveEditor()
                        } else if (this@ActivityHelper is EditPhotoActivity) {
                            launchRemoval()
                        }
                    }
                },
                nonProUserListener = object : NonProUserListener {
                    // The subscription dialog opens only when the callback supplies a non-null
                    // activity.
                    override fun onNonProUser(activity: Activity?) {
                        if (activity == null) return

                        val subsDialog = SubscriptionDialog(activity)
                        subsDialog.show()
                    }
                },
                clickACloseAds = object : ClickACloseAds {
                    override fun shownAd(activity: Activity?) {

                    }

                    override fun onCloseAds(
                        activity: Activity?,
                        nextActivity: Class<out ComponentActivity>?
                    ) {

                    }
                },
                isMaxFree = false
            )
        }


        dialog.onSubscribeClick = {
            onRewardAdSkipped()
        }

        dialog.show(supportFragmentManager, null)
    }

    /**
     * Shows the save-finished dialog and logs analytics events tagged with the session and image
     * ids, using empty strings when these are null. Nothing happens below STARTED. Every button
     * callback is assigned right after show() on the same instance.
     */
    fun showSavedImageDialog(
        result: SaveImageResult?,
        sessionId: String? = null,
        imageId: String? = null
    ) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        // The keyboard is hidden before the popup appears.
        hideKeyboard()

        val bundle = Bundle()
        bundle.putString("session_id", sessionId.orEmpty())
        bundle.putString("image_id", imageId.orEmpty())
        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_LAUNCH", bundle)
        // Cleared here so the close handler can tell whether the user went on to another feature
        // before closing the popup.
        shouldSendResult = false
        showSavedImageDialog = SaveFinishDialogFragment().apply {
            imageUri = result?.savedUri
            val uri = result?.savedUri
            // inJustDecodeBounds reads only the image header, so no bitmap is allocated; width and
            // height come back in options. A null URI or a null stream leaves imageSize null. A
            // failed decode leaves the sizes at -1.
            imageSize = uri?.let { imageUri ->
                // Decode only the bounds to read the image size
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                val inputStream =
                    IxveLioApplication.Companion.instance.contentResolver.openInputStream(imageUri)

                inputStream?.use { stream ->
                    BitmapFactory.decodeStream(stream, null, options)
                    val height = options.outHeight
                    val width = options.outWidth
                    Pair(width, height)
                }
            }

            // The removal editor gets REMOVE_OBJECTS, the enhance screen gets ENHANCE, and every
            // other screen gets RESTYLE.
            selectedOption = when (this@ActivityHelper) {
                is EditPhotoActivity -> SaveFinishDialogFragment.BannerOption.REMOVE_OBJECTS
                is EnhanceImageActivity -> SaveFinishDialogFragment.BannerOption.ENHANCE
                else -> {
                    SaveFinishDialogFragment.BannerOption.RESTYLE
                }
            }
        }

        showSavedImageDialog?.show(supportFragmentManager, "")
        // Moving on to another feature uses nonWatermarkUri, and nothing happens when it is null.
        // shouldSendResult is set first, so the close handler then skips the share-app prompt.
        showSavedImageDialog?.onOptionSelected = { option ->
            result?.nonWatermarkUri?.let { imagePickedUri ->
                shouldSendResult = true
                when (option) {
                    SaveFinishDialogFragment.BannerOption.REMOVE_OBJECTS -> {
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_REMOVE_OBJECT", bundle)
                        getViewModel().handleImageForRemoveObject(imagePickedUri)
                    }

                    SaveFinishDialogFragment.BannerOption.ENHANCE -> {
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_ENHANCE_IMAGE", bundle)
                        getViewModel().handleImageForEnhance(imagePickedUri)
                    }

                    SaveFinishDialogFragment.BannerOption.RESTYLE -> {
                        // Unlike the other two options, restyle logs no analytics event.
                        getViewModel().handleImageForRestyle(imagePickedUri)
                    }

                    else -> {}
                }
            }
        }

        // Starts the picker again for this screen's feature (restyle for any screen other than the
        // removal and enhance editors). It then sets the close result and finishes, so the screen
        // that launched this one closes as well.
        showSavedImageDialog?.onNewImage = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId.orEmpty())
            bundle.putString("image_id", imageId.orEmpty())
            Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE", bundle)
            shouldSendResult = true
            if (this@ActivityHelper is EditPhotoActivity) {
                launchRemoval()
            } else if (this@ActivityHelper is EnhanceImageActivity) {
                launchEnhance()
            } else {
                launchRestyle()
            }
            setCloseResult()
            finish()
        }

        // On share, the saved image, not the non-watermarked copy, is offered through the system
        // share chooser. Nothing is shared when savedUri is null.
        showSavedImageDialog?.onShare = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId.orEmpty())
            bundle.putString("image_id", imageId.orEmpty())
            Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_SHARE", bundle)
            val uri = result?.savedUri
            uri?.let { imageUri ->
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    type = "image/*"
                }

                // The null title lets the system chooser use its default heading.
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }
        }

        // Sets the close result and finishes. Each ActivityHelper screen that started this one
        // through a launcher then finishes in turn.
        showSavedImageDialog?.onGoHome = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId.orEmpty())
            bundle.putString("image_id", imageId.orEmpty())
            Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_GO_HOME", bundle)
            setCloseResult()
            finish()
        }

        // The share-app dialog appears only when the user did not move on to another feature,
        // never submitted sharing, and ShareAppPrompt.isShown is false. The flag is then set, so
        // the prompt is not offered again while it stays true.
        showSavedImageDialog?.onCancelled = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId.orEmpty())
            bundle.putString("image_id", imageId.orEmpty())
            Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_CLOSE", bundle)
            if (!shouldSendResult && !IxveLioApplication.Companion.instance.getSharedPreferences(
                    "snap_edit", MODE_PRIVATE
                ).getBoolean("submitted_sharing", false)
                && !ShareAppPrompt.isShown
            ) {
                ShareAppDialog().apply {
                    dismissCallback = {
                    }
                }.show(supportFragmentManager, "")
                ShareAppPrompt.isShown = true
            }
        }

        // Tracked so that a later dismissDialogs closes it.
        dialogs.add(showSavedImageDialog)
    }

    /**
     * The parameter shadows the field and only reaches the picker as SHOULD_SEND_RESULT; this
     * screen's own flag is not changed. The FEATURE extra tells the picker which feature to
     * prepare.
     */
    fun launchRemoval(shouldSendResult: Boolean = false) {
        removeLauncher.launch(
            Intent(this, ImagePickerActivity::class.java).apply {
                putExtra("FEATURE", "REMOVAL")
                putExtra("SHOULD_SEND_RESULT", shouldSendResult)
            }
        )
    }

    /**
     * Same as launchRemoval but with FEATURE set to ENHANCE, so the result arrives at
     * enhanceLauncher.
     */
    fun launchEnhance(shouldSendResult: Boolean = false) {
        enhanceLauncher.launch(
            Intent(this, ImagePickerActivity::class.java).apply {
                putExtra("FEATURE", "ENHANCE")
                putExtra("SHOULD_SEND_RESULT", shouldSendResult)
            }
        )
    }

    /**
     * Same as launchRemoval but with FEATURE set to RESTYLE, so the result arrives at
     * restyleLauncher.
     */
    fun launchRestyle(shouldSendResult: Boolean = false) {
        restyleLauncher.launch(
            Intent(this, ImagePickerActivity::class.java).apply {
                putExtra("FEATURE", "RESTYLE")
                putExtra("SHOULD_SEND_RESULT", shouldSendResult)
            }
        )
    }

    /**
     * Forwards this screen's sample flag, so the editor's shouldShowUpsell sees the same value.
     */
    open fun openRemoveEditor() {
        val intent = Intent(this, EditPhotoActivity::class.java).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }
        startActivity(intent)
    }

    /**
     * Same as openRemoveEditor, but for the enhance screen.
     */
    open fun openEnhanceEditor() {
        val intent = Intent(this, EnhanceImageActivity::class.java).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }
        startActivity(intent)
    }

    /**
     * Same as openRemoveEditor, but for the restyle screen.
     */
    open fun openRestyleEditor() {
        val intent = Intent(this, RestyleActivity::class.java).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }
        startActivity(intent)
    }

    /** Leaves the screen, after the picker's interstitial when one is due. */
    open fun showAdAndGoBack() {
        finishWithAd()
    }

    fun finishWithAd() {
        // finish runs inside the interstitial callback, so the screen stays open until AdsService
        // calls back.
        AdsService.instance.showInterstitialAd(this, AdsService.AdsPosition.IMAGE_PICKER) { finish() }
    }

    /**
     * Collects uiStateFlow only while the screen is at least STARTED; repeatOnLifecycle cancels
     * collection on stop and restarts it on the next start. Hidden closes and forgets the progress
     * dialog and also closes activeDialog.
     */
    open fun observeLoadingState() {
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    getViewModel().uiStateFlow.collect { state ->
                        when (state) {

                            UiState.Hidden -> {
                                progressDialog?.dismiss()
                                progressDialog = null
                                dismissActiveDialog()
                            }

                            is UiState.Loading -> {
                                val loadingTextId = state.messageRes
                                // orFalse treats a missing dialog as not added, so the first
                                // Loading state creates one and later ones only change its text.
                                // Example: Loading(A) followed by Loading(B) gives a single dialog
                                // whose text changes from A to B.
                                if (!(progressDialog?.isAdded).orFalse()) {
                                    val dialogTitle = getString(loadingTextId)
                                    progressDialog = ProgressDialog().apply {
                                        arguments = Bundle().apply {
                                            putString("dialog_title", dialogTitle)
                                        }
                                    }

                                    // The progress dialog is also tracked, so dismissDialogs
                                    // closes it along with the others.
                                    progressDialog?.show(supportFragmentManager, "ProgressDialogFragment")
                                    dialogs.add(progressDialog)
                                } else {
                                    if ((progressDialog?.isAdded).orFalse()) {
                                        progressDialog?.getBinding()?.vContent?.setText(loadingTextId)
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /** The picked image's preparation: a progress dialog while it runs, then the feature's screen. */
    private fun observeProcessEvent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().processEventFlow.collect { event ->
                    if (event == ProcessEvent.ProcessingPickImage) showProgressDialogWithTitle() else dismissActiveDialog()
                    // Every event other than ProcessingPickImage closes the loading dialog first.
                    // The three done events then open their editor, and any other event only
                    // closes the dialog.
                    when (event) {
                        ProcessEvent.ProcessPickObjectRemovalDone -> openRemoveEditor()
                        ProcessEvent.ProcessPickEnhanceDone -> openEnhanceEditor()
                        ProcessEvent.ProcessPickRestyleDone -> openRestyleEditor()
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        iueeueeuef.íïì(this)
        super.onCreate(savedInstanceState)

        // Both tasks run as separate main-thread coroutines in lifecycleScope. They do not hold up
        // the rest of onCreate and are cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            runStartupChecks(this@ActivityHelper)
        }

        lifecycleScope.launch(Dispatchers.Main) {
            runBackgroundSync(this@ActivityHelper)
        }

        // The observers start before any update dialog is shown, so flow events are still handled
        // while such a dialog is open.
        observeLoadingState()
        observeProcessEvent()

        // Must be read before showRewardAdIfNeeded at the end, which checks it through
        // shouldShowUpsell.
        isSampleImage = intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false).orFalse()

        val isForceUpdate = AppConfigManager.getVersionConfig()?.isForceUpdate.orFalse()

        // A forced update shows a non-cancelable dialog whose only button is Update, and it blocks
        // app-open ads. Title and message from the version config replace the default strings.
        if (isForceUpdate) {
            val forceUpdateData = AppConfigManager.getVersionConfig()
            val title = forceUpdateData?.title ?: getString(R.string.popup_force_update_title)
            val message = forceUpdateData?.message ?: getString(R.string.popup_force_update_body)
            val url = forceUpdateData?.url
            AdsService.appOpenBlocked = true
            val updateAction = ForceUpdateAction(this@ActivityHelper, url)

            val dialog = CommonDialog().apply {
                this.title = title
                this.message = message
                this.title = title
                this.positiveAction = updateAction
                this.negativeAction = null
                this.isCancelable = false
                this.iconRes = null
                this.gravity = Gravity.START
                this.onDismissCallback = null
            }
            dialog.show(supportFragmentManager, null)
        } else {
            // An optional update is offered only on the home screen, in a cancelable dialog with a
            // Later button. Its dismiss callback lets app-open ads run again. The fallback message
            // is the HTML-formatted body filled in with latestAppVersion.
            val isNewUpdate = AppConfigManager.getVersionConfig()?.isNewUpdate.orFalse()
            if (isNewUpdate && this@ActivityHelper is HomeActivity) {
                AdsService.appOpenBlocked = true
                val updateData = AppConfigManager.getVersionConfig()
                val title = updateData?.title ?: getString(R.string.popup_update_available_title)
                val message = updateData?.message
                    ?: Html.fromHtml(getString(R.string.popup_update_available_body, AppConfigManager.getConfig().latestAppVersion), Html.FROM_HTML_MODE_COMPACT)
                val url = updateData?.url

                val updateAction = UpdateAction(this@ActivityHelper, url)
                val nonUpdateAction = LaterAction(this@ActivityHelper)
                val dismissCallback = DismissUpdateAction(this@ActivityHelper)

                val dialog = CommonDialog().apply {
                    this.title = title
                    this.message = message
                    this.title = title
                    this.positiveAction = updateAction
                    this.negativeAction = nonUpdateAction
                    this.isCancelable = true
                    this.iconRes = null
                    this.gravity = Gravity.START
                    this.onDismissCallback = dismissCallback
                }
                dialog.show(supportFragmentManager, null)
            } else {
                // lifecycle.coroutineScope cancels the 200 ms wait if the activity is destroyed
                // first, so onReady is then never called.
                lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    delay(200)
                    onReady()
                }
            }
        }

        // Runs after every branch, including both update dialogs.
        showRewardAdIfNeeded()
    }

    fun showRewardAdIfNeeded() {
        // No preload is started while AdsService already holds this rewarded ad. Otherwise an ad
        // is loaded only once the free limit is reached.
        if (AdsService.instance.hasMaxFreeRewardAd()) return
        if (shouldShowUpsell()) {
            AdsService.instance.loadRewardedAd(AdsService.AdsPosition.MAX_FREE_REWARD_ADS)
        }
    }

    companion object {
        /**
         * Zero, the same value as RESULT_CANCELED.
         */
        const val DEFAULT_RESULT_CODE = 0

        /** The app's store page, opened by Update when the version config gives no url. */
        const val STORE_PAGE = "https://play.google.com/store/apps/details?id="
    }
}


/**
 * Dismiss callback of the optional update dialog. It lets app-open ads run again and asks
 * AdsService to close its loading dialog.
 */
private class DismissUpdateAction(
    private val activity: ActivityHelper
) : () -> Unit {

    override fun invoke() {
        AdsService.appOpenBlocked = false
        AdsService.instance.dismissLoadingDialog()
    }
}


/**
 * Update button of the optional dialog. It blocks app-open ads, then opens the configured URL in a
 * new task. When no URL is given it opens STORE_PAGE with this app's package name appended.
 */
private class UpdateAction(
    private val activity: ActivityHelper,
    private val url: String?
) : DialogAction {

    override fun getLabel(): String = activity.getString(R.string.common_update)

    override fun onAction(dialog: Dialog?) {
        AdsService.appOpenBlocked = true
        val intent = Intent(Intent.ACTION_VIEW, (url ?: ActivityHelper.STORE_PAGE + activity.packageName).toUri()).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
        dialog?.dismiss()
    }
}


/**
 * Maybe-later button; it only dismisses the dialog.
 */
private class LaterAction(
    private val activity: ActivityHelper
) : DialogAction {

    override fun getLabel(): String = activity.getString(R.string.common_maybe_later)

    override fun onAction(dialog: Dialog?) {
        dialog?.dismiss()
    }
}


/**
 * Same steps as UpdateAction; it serves as the only button of the forced-update dialog.
 */
private class ForceUpdateAction(
    private val activity: ActivityHelper,
    private val url: String?
) : DialogAction {

    override fun getLabel(): String = activity.getString(R.string.common_update)

    override fun onAction(dialog: Dialog?) {
        AdsService.appOpenBlocked = true
        val intent = Intent(Intent.ACTION_VIEW, (url ?: ActivityHelper.STORE_PAGE + activity.packageName).toUri()).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
        dialog?.dismiss()
    }
}

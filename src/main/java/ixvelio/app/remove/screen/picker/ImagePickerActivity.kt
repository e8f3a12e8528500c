/*
 * Shows the device's images as a three-column grid grouped by album, with a collapsible album
 * list, and turns a gallery, sample or camera pick into a result. onCreate builds the controllers,
 * then setupLoader collects the view model's albums flow; the first album to arrive becomes the
 * shown album, and startLoadImages streams its images into the grid. A pick goes through
 * onImagePicked, which may show an interstitial first, then returnImageResult either returns the
 * URI to the caller or hands it to the view model according to the FEATURE extra. The camera temp
 * file lives in the view model so the activity-result callback can find it.
 */
package ixvelio.app.remove.screen.picker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import config.AppConfigManager

import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.karumi.dexter.Dexter

import java.io.File
import java.io.IOException

import imagepicker.ImagePickerViewModel
import imagepicker.ImagePickerLoadStateListener
import imagepicker.ImagePermissionListener
import imagepicker.ImageNativeAdCallback

import app.remove.base.ActivityHelper
import app.model.SnapAlbum
import databinding.ActivityImagePickerBinding
import utils.toFileProvider

import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ImagePickerActivity : ActivityHelper(),
    ImagePickerController.ImageSelectionListener,
    AlbumPickerController.AlbumSelectionListener {

    private val imagePickerViewModel: ImagePickerViewModel by viewModel()

    /**
     * Collector of the shown album's images; replaced on every album switch so only one collector
     * feeds the grid.
     */
    private var imagesLoadJob: Job? = null

    /**
     * Albums collector, launched inside repeatOnLifecycle's block, so it is cancelled when the
     * activity drops below STARTED.
     */
    private var loaderJob: Job? = null
    /**
     * Assigned in onCreate before setupLoader runs, because the albums collector reads it.
     */
    lateinit var imagePickerController: ImagePickerController
    private lateinit var constraintSet: ConstraintSet
    /**
     * Read once; a missing FEATURE extra means "REMOVAL". It picks the branch in returnImageResult
     * and gates the interstitial in onImagePicked.
     */
    private val imagePickerType: String by lazy {
        intent.getStringExtra("FEATURE") ?: "REMOVAL"
    }

    /**
     * isSampleImage is stored first because returnImageResult and the editor launches read it. The
     * interstitial is considered only for REMOVAL with the remote flag on, and it is skipped once
     * the stored counter reaches the threshold: a counter of 2 against the default 3 shows the ad,
     * while 3 skips it.
     */
    override fun onImagePicked(uri: Uri, isSampleImage: Boolean) {
        this.isSampleImage = isSampleImage
        val isShowAds =
            AppConfigManager.appSettings.interstitialAdsSelectRemoveObjectImageEnabled

        if (isShowAds && imagePickerType == "REMOVAL") {
            val hideAdsCount =
                IxveLioApplication.instance.getSharedPreferences(
                    "snap_edit", Context.MODE_PRIVATE
                ).getInt("HIDE_REFERRER_ADS_AFTER_SESSION", DEFAULT_INDEX)
            // A missing remote value falls back to a threshold of 3.
            val remoteAdRequestCount = AppConfigManager.appSettings.hideAdsAfterSession ?: 3
            val isHideAds = hideAdsCount >= remoteAdRequestCount
            if (!isHideAds) {
                AdsService.showInterstitialAd(
                    this, AdsService.AdsPosition.ON_REMOVE
                ) {
                    returnImageResult(uri)
                }
                // Returning here means returnImageResult runs only from the ad callback on this
                // path, never twice.
                return
            }
        }
        returnImageResult(uri)
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // The photo the camera wrote into the temp file is picked like a gallery image.
            if (result.resultCode == Activity.RESULT_OK) {
                // With no temp file recorded nothing happens; camera photos are never flagged as
                // samples.
                getViewModel().cameraImageFile?.let { onImagePicked(Uri.fromFile(it), false) }
            }
        }
    /**
     * The camera opens only if some app handles the capture intent and the temp file could be
     * created. The file goes in the app's external Pictures directory, is kept in the view model
     * for the launcher callback, and is exposed to the camera app through toFileProvider. An
     * IOException is logged and the camera stays closed.
     */
    override fun onCameraRequested() {
        AdsService.isLaunchingExternalActivity = true
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { intent ->
            if (intent.resolveActivity(packageManager) != null) {
                val filePath: File? = try {
                    val viewModel = getViewModel()
                    File.createTempFile(
                        "snap_edit_camera",
                        null,
                        viewModel.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    ).also { viewModel.cameraImageFile = it }
                } catch (ex: IOException) {
                    Timber.tag("LogService")
                    Timber.e(ex, "Unable to create camera temp file")
                    null
                }
                filePath?.let {
                    intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        this@ImagePickerActivity.toFileProvider(it)
                    )
                    cameraLauncher.launch(intent)
                }
            }
        }
    }

    @JvmField var binding: ActivityImagePickerBinding? = null
    private lateinit var albumPickerController: AlbumPickerController
    override fun getViewModel() = imagePickerViewModel

    /**
     * With SHOULD_SEND_RESULT true, the URI string and the sample flag go back to the caller and
     * the activity finishes. Otherwise ENHANCE and REMOVAL have their own view-model calls, and
     * any other type uses selectImage.
     */
    private fun returnImageResult(uri: Uri) {
        val shouldSendCallback = intent.getBooleanExtra("SHOULD_SEND_RESULT", false)
        if (shouldSendCallback) {
            val data = Intent().apply {
                putExtra("extra_uri", uri.toString())
                putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }else {
            when (imagePickerType) {
                "REMOVAL" -> {
                    getViewModel().selectRemovalImage(uri)
                }
                "ENHANCE" -> {
                    getViewModel().selectEnhanceImage(uri)
                }
                else -> {
                    getViewModel().selectImage(uri)
                }
            }
        }
    }


    private fun setupLoader() {
        if (loaderJob?.isCancelled == true) {
            loaderJob?.cancel()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Resume the existing album loader, or start a new one once it has finished or was cancelled.
                val loader = loaderJob
                if (loader != null && !loader.isCancelled && loaderJob?.isCompleted != true) {
                    loaderJob?.start()
                } else {
                    // The new job is a child of the repeatOnLifecycle block, so a stop cancels it,
                    // and the next start sees isCancelled and launches a fresh collector.
                    loaderJob = launch {
                        getViewModel().albumsFlow.collect { albums ->
                            albumPickerController.setAlbum(albums)
                            albumPickerController.requestModelBuild()
                            // Until an album is chosen, the first album becomes the shown album and
                            // its images start loading; with no albums the grid is built without
                            // images (the samples and the camera card).
                            if (imagePickerController.album == null) albums.firstOrNull()?.also {
                                startLoadImages(it)
                                imagePickerController.setAlbum(it)
                                binding?.tvTitle?.text = it.albumName
                            } ?: imagePickerController.requestModelBuild()
                        }
                    }
                }
            }
        }

        // When the picker native ad is enabled, a cached ad is bound at once and a replacement is
        // loaded without a callback; with no cached ad, the load gets a callback built on this
        // activity.
        val nativeAdConfig = AppConfigManager.getNativeAdsConfig()?.imagePickerEnabled
        if (nativeAdConfig == true){
            val nativeAd = AdsService.nativeAd
            nativeAd?.apply {
                bindNativeAd(this)
                AdsService.loadNativeAd(AdsService.AdsPosition.IMAGE_PICKER,null)
            } ?: run {
                AdsService.loadNativeAd(AdsService.AdsPosition.IMAGE_PICKER,
                    ImageNativeAdCallback(this)
                )
            }
        }
    }

    /**
     * Returns quietly once binding is cleared in onDestroy. The asset views are registered on the
     * ad view before setNativeAd, as the native ad view needs them set before the ad is attached.
     * A null icon clears the image.
     */
    fun bindNativeAd(ad: NativeAd) {
        val binding = binding ?: return

        binding.adView.root.apply {
            headlineView = binding.adView.tvHeadline
            bodyView = binding.adView.tvBody
            callToActionView = binding.adView.btnAction
            iconView = binding.adView.imvIcon
        }
        binding.adView.groupContent.isVisible = true
        (binding.adView.root.headlineView as TextView).text = ad.headline
        (binding.adView.root.bodyView as TextView).text = ad.body
        (binding.adView.root.callToActionView as Button).text = ad.callToAction
        val nativeAdIcon = ad.icon
        (binding.adView.root.iconView as ImageView).setImageDrawable(nativeAdIcon?.drawable)
        binding.adView.root.setNativeAd(ad)
    }


    private fun startLoadImages(album: SnapAlbum) {
        // The previous album's collector stops, so only the shown album's images reach the grid.
        imagesLoadJob?.cancel()
        imagesLoadJob = lifecycleScope.launch {
            // Images are collected only while STARTED and are resubscribed on each start, so a
            // stopped activity receives no paging data.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().imagesStateFlow(album.albumId).collect {
                    imagePickerController.submitData(it)
                }
            }
        }
    }

    /**
     * The arrow turns from 0 to -180 degrees when opening and back from -180 to 0 when closing;
     * fillAfter keeps the final angle. binding!! throws if this is called after onDestroy.
     */
    fun toggleAlbumPanel(show: Boolean) {
        binding!!.layoutAlbum.isVisible = show
        val rotationStart = if (show) 0f else 180f
        val rotationEnd = if (show) 180f else 0f
        val animation =
            RotateAnimation(
                -rotationStart,
                -rotationEnd,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 200L
                fillAfter = true
            }
        binding!!.ivToggle.startAnimation(animation)
    }

    private fun hideAlbumPanelIfNeeded() {
        // Safe-call form, so this is a no-op once binding has been cleared.
        if (binding?.layoutAlbum?.isVisible == true) toggleAlbumPanel(false)
    }

    /**
     * The album is set on the controller before loading, so the albums collector stops replacing
     * it with the first album.
     */
    override fun onAlbumSelected(album: SnapAlbum) {
        toggleAlbumPanel(false)
        imagePickerController.setAlbum(album)
        binding!!.tvTitle.text = album.albumName
        startLoadImages(album)
    }

    /**
     * The first back press only closes an open album panel; the next one logs the event and defers
     * to the dispatcher.
     */
    override fun onBackPressed() {
        if (binding!!.layoutAlbum.isVisible) {
            toggleAlbumPanel(false)
        } else {
            val extras = Bundle()
            Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", extras)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that binding-guarded callbacks such as bindNativeAd do nothing after
        // destruction.
        binding = null
    }

    /**
     * The controllers must exist before setupLoader, whose collector uses both of them. The
     * storage permission is requested through Dexter only when it is not already granted, and
     * ImagePermissionListener handles the answer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater)

        Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())
        setContentView(binding!!.root)
        constraintSet = ConstraintSet()
        constraintSet.clone(binding!!.root)
        imagePickerController = ImagePickerController(imagePickerType,applicationContext, this)
        albumPickerController = AlbumPickerController()
            .also { it.setListener(this) }

        binding!!.rvGallery.setController(imagePickerController)
        binding!!.rvGallery.setItemSpacingRes(R.dimen.space_tiny)
        binding!!.rvGallery.layoutManager = GridLayoutManager(this, 3)
        binding!!.rvAlbum.layoutManager = LinearLayoutManager(this)
        binding!!.rvAlbum.setController(albumPickerController)

        // isGone true means the panel is closed, so a tap opens it; tapping the header or the
        // panel itself toggles it.
        binding!!.layoutSelectedAlbum.setOnClickListener { toggleAlbumPanel(binding!!.layoutAlbum.isGone) }
        binding!!.layoutAlbum.setOnClickListener { toggleAlbumPanel(binding!!.layoutAlbum.isGone) }
        binding!!.ibBack.setOnClickListener { showAdAndGoBack() }
        imagePickerController.addLoadStateListener(
            ImagePickerLoadStateListener(
                this@ImagePickerActivity
            )
        )
        val nativeAdConfig = AppConfigManager.getNativeAdsConfig()?.imagePickerEnabled
        // The ad container is hidden unless the flag is exactly true; a null config counts as off.
        binding!!.adView.root.isVisible = nativeAdConfig == true
        setupLoader()
        val isPermissionGranted =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        if (!isPermissionGranted) {
            Dexter.withContext(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(ImagePermissionListener(this)).check()
        }
    }

    /**
     * Each editor launch closes the album panel and forwards the sample flag; all three share
     * editorLauncher.
     */
    override fun openRemoveEditor(){
        hideAlbumPanelIfNeeded()
        Intent(this@ImagePickerActivity, EditPhotoActivity::class.java).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            editorLauncher.launch(this)
        }
    }

    /**
     * Results from the editors are ignored.
     */
    private val editorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    override fun openEnhanceEditor() {
        hideAlbumPanelIfNeeded()
        Intent(this, EnhanceImageActivity::class.java).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            editorLauncher.launch(this)
        }
    }

    override fun openRestyleEditor() {
        hideAlbumPanelIfNeeded()
        Intent(this, RestyleActivity::class.java).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            editorLauncher.launch(this)
        }
    }

    /**
     * The back button routes here rather than through onBackPressed, so it skips the back
     * analytics event and the album panel check.
     */
    override fun showAdAndGoBack() {
        finishWithAd()
    }

    companion object {
        /**
         * Default hide-ads counter when the preference is absent; at 0 the interstitial shows
         * until the counter reaches the threshold.
         */
        const val DEFAULT_INDEX = 0
    }
}

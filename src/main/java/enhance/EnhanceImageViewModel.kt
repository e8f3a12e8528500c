/*
 * Runs the image enhancement screen. When created, it reads the uploaded image, chooses zoom
 * factors from its size and requests enhancement with model index 2. It then publishes the
 * original, enhanced and face-swapped image paths through state flows, and one-off screen events
 * through a buffered channel. enhanceImage uploads the image, caches each response by model index,
 * crops a thumbnail for each detected face and prefetches every face variant URL. changeModel,
 * swapFaces and switchEditorState redraw the result for all faces (Idle) or for one face (Face).
 * They share additionalFaces, editedImagePath, originalImagePath and additionalZoom, which an
 * enhancement or cache hit must set first.
 */
package enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.core.graphics.scale
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import base.AdEvent
import app.remove.base.BaseViewModel
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import config.FeatureFlags
import enhance.EnhanceImageFactor as RetryEnhance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import config.AppConfigManager
import repository.BitmapHandler
import repository.SubscriptionRepository
import app.model.SaveImageResult
import multipart.createImagePart
import app.remove.network.ApiService
import app.remove.network.TokenRefreshCallback
import network.UploadStage
import network.safeApiCall
import okhttp3.MultipartBody
import premium.PremiumStatus.isPremium as isPremiumUser
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.AdditionFaceResponse
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceImageResponse
import ixvelio.app.remove.repository.AdsService
import state.EnhanceImageState
import timber.log.Timber
import ui.ErrorEvent
import ui.ErrorSource
import ui.UiState
import util.toBitmap
import kotlin.math.max

/**
 * Bitmaps are exchanged as file paths: each rendering step writes a file through bitmapHandler and
 * emits its path, and readers decode the file again.
 */
class EnhanceImageViewModel(
    override var bitmapHandler: BitmapHandler,
    override var subscriptionRepository: SubscriptionRepository,
    override var context: Context,
    override var call: ApiService,
    private val imageLoader: ImageLoader,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * Variant index chosen for every face in Idle or for the selected face in Face; it indexes
     * each face's faces URL list, so it must be below that list's size.
     */
    var faceIndex: Int = 0
    /**
     * Set to true after each finished enhancement and back to false after a successful gallery
     * save.
     */
    var saveAdShown = false
    /**
     * Holds the latest popup emission so a newer upload stage cancels an older one that is still
     * pending.
     */
    private var loadingPopupJob: Job? = null
    /**
     * The ENHANCING interstitial is requested only before the first network enhancement; cache
     * hits never request it.
     */
    internal var enhanceAdShown = false
    internal var noFacesReported = false
    /**
     * Face-rendering job; changeModel, switchEditorState and resetSelection cancel it so an older
     * selection cannot overwrite a newer result.
     */
    private var changeModelJob: Job? = null
    /**
     * Result of the last gallery save; null after a failed save.
     */
    var savedImage: SaveImageResult? = null

    /**
     * Faces from the latest response or cache hit, each with a faceId, a box and a list of variant
     * URLs.
     */
    private var additionalFaces: List<AdditionFaceResponse> = emptyList()

    internal val initialPath = MutableStateFlow<String?>(null)
    val initialImage: StateFlow<String?> = initialPath.asStateFlow()
    internal val originalPath = MutableStateFlow<String?>(null)
    val originalImage: StateFlow<String?> = originalPath.asStateFlow()
    /**
     * Starts with a model count of 3 and no faces until an enhancement with detected faces
     * replaces it.
     */
    internal val additionalFacesState = MutableStateFlow(AdditionalFaceState(3, emptyList()))
    val facesState: StateFlow<AdditionalFaceState> = additionalFacesState.asStateFlow()
    internal val swappedPath = MutableStateFlow<String?>(null)
    val resultImage: StateFlow<String?> = swappedPath.asStateFlow()
    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()
    internal val eventChannel = Channel<EnhanceImageState>(Channel.BUFFERED)
    val events: Flow<EnhanceImageState> = eventChannel.receiveAsFlow()

    /**
     * Idle renders all faces with faceIndex; Face(id) renders only the face with that faceId.
     */
    var state: EditorState = EditorState.Idle
    /**
     * Factor by which the enhanced file was scaled in cacheEnhancedImage, so face boxes from the
     * response are multiplied by it before they touch that file.
     */
    internal var additionalZoom = 1
    /**
     * Keyed by the model index as a string, so a later call with the same index can skip the
     * network unless forceReload is set.
     */
    internal val responseCache = mutableMapOf<String, EnhanceResponse>()
    internal var editedImagePath: String? = ""
    internal var originalImagePath: String? = ""
    /**
     * Maps a model index to the zoom_factor sent to the server; loadInitialBitmap lowers it to 2→1
     * and 4→2 for images whose longer side equals the maximum supported size.
     */
    private var faceModelScales: Map<Int, Int> = mapOf(2 to 2, 4 to 4)

    /**
     * Loading and enhancing of the uploaded image starts as soon as the view model is built.
     */
    init {
        loadInitialBitmap()
        val config = AppConfigManager.getInterstitialAdsConfig()
        if (config?.enhanceImageEnabled == true) {
            if (AdsService.nativeAd == null) AdsService.loadInterstitialAd(AdsService.AdsPosition.ENHANCING)
            if (AdsService.saveInterstitialAd == null) AdsService.loadInterstitialAd(AdsService.AdsPosition.ON_SAVE)
        }
        if (isPremiumUser()) AdsService.showAppOpenAd(AdsService.AdsPosition.ON_SAVE_ENHANCE)
    }

    sealed class EditorState {
        object Idle : EditorState()
        data class Face(val id: Int) : EditorState()
    }

    /**
     * selectable is true only when the response holds at least one variant URL for that face.
     */
    data class Face(val id: Int, val bitmap: Bitmap, val selectable: Boolean)

    data class AdditionalFaceState(
        val modelCount: Int,
        val faces: List<Face>,
    )

    /**
     * Snapshot of everything enhanceImage derives from one response, restored as is on a cache
     * hit.
     */
    data class EnhanceResponse(
        val originalImageFilePath: String,
        val enhancedImageFilePath: String,
        val additionalZoom: Int,
        val faceResponse: List<AdditionFaceResponse>,
    )

    override fun initialize() {}

    /**
     * UploadStage.Enhancing maps to the enhancing message; every other stage shows the finishing
     * message.
     */
    private fun showLoadingPopup(stage: UploadStage) {
        val message = if (stage == UploadStage.Enhancing) {
            R.string.popup_loading_enhancing
        } else {
            R.string.popup_loading_finishing
        }
        loadingPopupJob?.cancel()
        loadingPopupJob = viewModelScope.launch(Dispatchers.IO) {
            loadingState.emit(UiState.Loading(message))
        }
    }

    /**
     * The [changeModel] function changes its output according to its index value and state.
     * update current selected face
     * @param i The [i] parameter is an integer that represents the index of the model being changed.
     **/
    fun changeModel(i: Int) {
        changeModelJob?.cancel() // Huỷ tác vụ cũ nếu có
        faceIndex = i

        when (val currentState = state) {
            is EditorState.Idle -> {
                // In Idle every face is mapped to the same variant i; a face with a null faceId
                // throws here.
                val movement = additionalFaces.associate { it.faceId!! to i }
                swapFaces(movement)
            }

            is EditorState.Face -> {
                changeModelJob = viewModelScope.launch {
                    loading.emit(true)
                    // The selected id must be among additionalFaces, otherwise first throws.
                    val response = additionalFaces.first { it.faceId == currentState.id }
                    val imagePath = (response.faces ?: emptyList())[faceIndex]
                    val bitmap = loadImageFromUrl(imagePath)
                    // If the variant image cannot be loaded, the current result stays as it is and
                    // only the loading flag is cleared.
                    if (bitmap != null) {
                        // The enhanced path, the variant, its non-null box, additionalZoom and the
                        // variant's own size go to bitmapHandler.process, and the path it returns
                        // becomes the shown result.
                        val result = bitmapHandler.process(
                            editedImagePath ?: "",
                            bitmap,
                            (response.box ?: emptyList()).filterNotNull(),
                            additionalZoom,
                            bitmap.width,
                            bitmap.height
                        )
                        swappedPath.emit(result)
                    }
                    loading.emit(false)
                }
            }
        }
    }

    /**
     * index is the model index: it selects the zoom_factor, keys the cache and is passed to the
     * retry action. A cache hit restores the stored fields and re-renders the current editor state
     * without uploading.
     */
    fun enhanceImage(index: Int, forceReload: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val zoomFactor = faceModelScales[index]
            val cachedResponse = responseCache[index.toString()]
            if (cachedResponse != null && !forceReload) {
                additionalZoom = cachedResponse.additionalZoom
                additionalFaces = cachedResponse.faceResponse
                originalImagePath = cachedResponse.originalImageFilePath
                editedImagePath = cachedResponse.enhancedImageFilePath
                switchEditorState(state)
                loadingState.emit(UiState.Hidden)
                eventChannel.send(EnhanceImageState.Processed)
                return@launch
            }

            loadingState.value = UiState.Loading(R.string.popup_loading_enhancing)
            eventChannel.send(EnhanceImageState.Processing)
            // The flag is set even when the ad was already shown, so only the first upload sends
            // the ad event.
            if (!enhanceAdShown) {
                adChannel.send(AdEvent.ShowInterstitial(AdsService.AdsPosition.ENHANCING))
            }
            enhanceAdShown = true

            // The network layer calls onStart and onStop around the upload, which switch the popup
            // between the enhancing and finishing messages.
            val progressListener = object : TokenRefreshCallback {
                override fun onStart() {
                    showLoadingPopup(UploadStage.Enhancing)
                }

                override fun onStop() {
                    showLoadingPopup(UploadStage.Finishing)
                }
            }

            // Separate performance traces measure premium and standard users.
            val trace = if (isPremiumUser()) {
                FirebasePerformance.getInstance().newTrace("start_enhance_pro")
            } else {
                FirebasePerformance.getInstance().newTrace("start_enhance_standard")
            }
            trace.start()
            // Both endpoints receive the same zoom_factor field and the uploaded file as
            // input_image; FeatureFlags only chooses which endpoint is called.
            val result = safeApiCall {
                if (FeatureFlags.useNewEnhanceApi()) {
                    call.enhanceImagePro(
                        MultipartBody.Part.createFormData("zoom_factor", zoomFactor.toString()),
                        createImagePart(bitmapHandler.uploadPath(), "input_image"),
                        progressListener
                    )
                } else {
                    call.enhanceImage(
                        MultipartBody.Part.createFormData("zoom_factor", zoomFactor.toString()),
                        createImagePart(bitmapHandler.uploadPath(), "input_image"),
                        progressListener
                    )
                }
            }

            val isSuccess = result is CustomResult.Success
            // The metric is 1 only for a Success whose body carries no error text, so server-side
            // errors count as failures.
            val successMetric =
                if (isSuccess && (result as CustomResult.Success).data.error.isNullOrEmpty()) 1L else 0L
            trace.putMetric("is_success", successMetric)
            trace.stop()

            if (result !is CustomResult.Success) {
                loadingState.value = UiState.Hidden
                // A result that is neither Success nor Error just hides the popup, with no error
                // event.
                val error = result as? CustomResult.Error ?: return@launch
                handleApiError(error.errorCode, RetryEnhance(index))
                return@launch
            }

            val data: EnhanceImageResponse = result.data
            // The request succeeded, but the server reported an error in the body, shown with the
            // same retry action.
            if (!data.error.isNullOrEmpty()) {
                loadingState.value = UiState.Hidden
                errorChannel.send(ErrorEvent.Show(ErrorSource.API, data.error, RetryEnhance(index)))
                return@launch
            }

            val faceCount = (data.additionalFaces ?: emptyList()).size
            val bundle = Bundle().apply { putAll(bundleOf("face_count" to faceCount.toString())) }
            Firebase.analytics.logEvent("EDITOR_ENHANCE_SUCCESS", bundle)

            val imageSize = bitmapHandler.getImageSize(originalImagePath ?: "")
            val maxSide = max(imageSize?.first ?: 0, imageSize?.second ?: 0)
            // Zoom 2 is used only for model index 2 on small images. Example: an 800×600 original
            // with index 2 and no configured limit gives 800 ≤ 1000, so zoom 2. With index 4, or a
            // 1200-pixel side, the zoom is 1.
            additionalZoom = if (maxSide > (AppConfigManager.getEnhancePresets().upscaleMaxImageSize ?: 1000) || index != 2) 1 else 2

            // Must run before the face steps below, because it sets editedImagePath, which they
            // decode.
            cacheEnhancedImage(data, index)

            additionalFaces = data.additionalFaces ?: emptyList()
            // Only the first view (Idle, variant 0) publishes paths directly; any other selection
            // is redrawn with the new data.
            if (state == EditorState.Idle && faceIndex == 0) {
                originalPath.emit(originalImagePath)
                // With no output image but with faces, the shown result is built by placing
                // variant 0 of every face.
                if ((data.outputImages ?: emptyList()).filterNotNull().isEmpty() && additionalFaces.isNotEmpty()) {
                    swapFaces(additionalFaces.associate { it.faceId!! to 0 })
                } else {
                    swappedPath.emit(editedImagePath)
                }
            } else {
                switchEditorState(state)
            }

            if ((data.additionalFaces ?: emptyList()).isNotEmpty()) {
                val modelCount = data.numOfModels ?: 0
                val zoom = additionalZoom
                val faceBitmaps = ArrayList<Face>()
                // Crops use the enhanced file, which is scaled by zoom, so each box [x, y, w, h]
                // is multiplied by it. Example: box [10, 20, 50, 60] with zoom 2 crops 100×120
                // pixels at (20, 40). A box needs four entries inside the image.
                val source = bitmapHandler.decodeBitmap(editedImagePath ?: "")
                for (response in additionalFaces) {
                    val faceId = response.faceId
                    if (faceId != null) {
                        val box = response.box?.filterNotNull() ?: emptyList()
                        val cropped = Bitmap.createBitmap(
                            source,
                            box[0] * zoom,
                            box[1] * zoom,
                            box[2] * zoom,
                            box[3] * zoom
                        )
                        // Each thumbnail is scaled to a square whose side is the
                        // additional_face_size dimension.
                        val scaled = cropped.scale(
                            bitmapHandler.context.resources.getDimensionPixelSize(R.dimen.additional_face_size),
                            bitmapHandler.context.resources.getDimensionPixelSize(R.dimen.additional_face_size),
                            true
                        )
                        faceBitmaps.add(Face(faceId, scaled, !response.faces.isNullOrEmpty()))
                    }
                }
                // The decoded source is recycled only after every face has been cropped from it.
                source.recycle()
                additionalFacesState.value = AdditionalFaceState(modelCount, faceBitmaps)

                // Warm the image cache with every face variant
                runBlocking {
                    additionalFaces.map { it.faces ?: emptyList() }.flatten().forEachIndexed { _, url ->
                        launch(Dispatchers.IO) {
                            imageLoader.execute(
                                ImageRequest.Builder(context)
                                    .data(url)
                                    .allowHardware(false)
                                    .diskCachePolicy(CachePolicy.ENABLED)
                                    .build()
                            )
                        }
                    }
                }

                loadingState.value = UiState.Hidden
                eventChannel.send(EnhanceImageState.Processed)
            } else {
                loadingState.value = UiState.Hidden
                // NoFacesDetected is sent only once per view model, and only on the path
                // without faces.
                if (!noFacesReported) {
                    eventChannel.send(EnhanceImageState.NoFacesDetected)
                }
                eventChannel.send(EnhanceImageState.Processed)
                // Set after the send, so any later enhancement skips NoFacesDetected even if its
                // faces are also empty.
                noFacesReported = true
            }

            // Reached on both branches; error returns above leave the loading flag untouched.
            loading.emit(false)
            saveAdShown = true
        }
    }

    /**
     * The first output image is used when any non-null output exists; otherwise the original is
     * decoded. The bitmap is scaled by additionalZoom and written to cache. The cache entry is
     * stored only when both paths are non-null.
     */
    private fun cacheEnhancedImage(data: EnhanceImageResponse, index: Int) {
        val bitmap = if ((data.outputImages ?: emptyList()).filterNotNull().isNotEmpty()) {
            (data.outputImages ?: emptyList()).firstOrNull()?.toBitmap(context)
        } else {
            bitmapHandler.decodeBitmap(originalImagePath ?: "")
        }
        if (bitmap != null) {
            // Example: a 1000×800 bitmap with additionalZoom 2 is saved as 2000×1600.
            val scaled = bitmap.scale(bitmap.width * additionalZoom, bitmap.height * additionalZoom, true)
            editedImagePath = bitmapHandler.saveToCache(scaled)
            scaled.recycle()
            if (editedImagePath != null && originalImagePath != null) {
                responseCache[index.toString()] = EnhanceResponse(
                    originalImagePath ?: "",
                    editedImagePath ?: "",
                    additionalZoom,
                    data.additionalFaces ?: emptyList()
                )
            }
        }
    }

    /**
     * Returns null when the request fails or the drawable is not a BitmapDrawable. Hardware
     * bitmaps are turned off so the pixels can be scaled and copied. The disk cache matches the
     * prefetch in enhanceImage, so those URLs can be served from it.
     */
    suspend fun loadImageFromUrl(imagePath: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(imagePath)
            .allowHardware(false)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()

        val result = imageLoader.execute(request)
        val newImage = (result as? SuccessResult)?.drawable

        return (newImage as? BitmapDrawable)?.bitmap
    }

    /** A new image is in the upload path: this one's state is reset, then the new one is loaded and enhanced. */
    fun pickupNewImage() {
        // Both steps run in one coroutine, so the reset finishes before the new image is read.
        viewModelScope.launch {
            PickupNewImageCoroutine(this@EnhanceImageViewModel).run()
            loadInitialBitmap()
        }
    }

    /**
     * Loads the initial bitmap for editing.
     * **/
    private fun loadInitialBitmap() {
        Firebase.analytics.logEvent("EDITOR_LOAD_IMAGE", Bundle())
        viewModelScope.launch(Dispatchers.IO) {
            val imageSize = bitmapHandler.getImageSize(bitmapHandler.uploadPath())
            // The limit comes from the premium or standard preset and falls back to 3000 when
            // unset. Only an exact match of the longer side lowers the zoom factors; for example,
            // 3000×2000 maps index 2 to zoom 1.
            val maxSupportedSize = (if (isPremiumUser()) {
                AppConfigManager.getEnhancePresets().premiumMaxSupportedImageSize
            } else {
                AppConfigManager.getEnhancePresets().standardMaxSupportedImageSize
            }) ?: 3000
            faceModelScales =
                if (max(imageSize?.first ?: 0, imageSize?.second ?: 0) == maxSupportedSize) mapOf(
                    2 to 1, 4 to 2
                ) else mapOf(2 to 2, 4 to 4)

            originalImagePath = bitmapHandler.uploadPath()
            initialPath.emit(bitmapHandler.uploadPath())
            originalPath.emit(bitmapHandler.uploadPath())
            // Always starts with model index 2; this runs in a separate coroutine.
            enhanceImage(2)
        }
    }

    /**
     * Saves whatever path resultImage holds at call time, under the app name.
     */
    fun saveImageToGallery() {
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(EnhanceImageState.Saving)
            val decode = bitmapHandler.decodeBitmap(resultImage.value ?: "")
            val name = context.getString(R.string.app_name)
            savedImage = bitmapHandler.saveToGallery(decode, name)

            if (savedImage == null) {
                eventChannel.send(EnhanceImageState.Failed)
                return@launch
            }

            decode.recycle()
            saveAdShown = false
            eventChannel.send(EnhanceImageState.Saved)
        }
    }

    @Suppress("WeakerAccess")
    fun swapFaces(selection: Map<Int, Int>) {
        changeModelJob = viewModelScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            loading.emit(true)
            eventChannel.send(EnhanceImageState.Processing)

            val bitmaps = additionalFaces
                .filter { selection.containsKey(it.faceId) }
                .filter { !it.faces.isNullOrEmpty() }
                .map {
                    val replacement = it.faces?.get(selection[it.faceId]!!) ?: ""
                    val box = it.box ?: emptyList()
                    box to loadImageFromUrl(replacement)
                }

            val zoom = additionalZoom
            // The decoded file is copied as a mutable ARGB_8888 bitmap because Canvas can only
            // draw into a mutable one.
            val bitmap = bitmapHandler.decodeBitmap(editedImagePath ?: "")
                .copy(Bitmap.Config.ARGB_8888, true)
            val paint = Paint().apply {
                isAntiAlias = true
                isFilterBitmap = true
                isDither = true
            }

            Canvas(bitmap).run {
                // Variants that failed to load are skipped. Each other variant is scaled to its
                // box size times zoom and drawn at the box origin times zoom; for example, box
                // [10, 20, 50, 60] with zoom 2 gives a 100×120 image at (20, 40).
                bitmaps.filter { it.second != null }.forEach { (box, replacementBitmap) ->
                    val scaled = replacementBitmap?.scale(box[2] * zoom, box[3] * zoom, true)
                    drawBitmap(scaled!!, box[0].toFloat() * zoom.toFloat(), box[1] * zoom.toFloat(), paint)
                }
            }

            // The timestamp in the file name gives each render a new path, so collectors see a
            // changed value.
            val absolutePath = bitmapHandler.directory() + "Temp_image" + System.currentTimeMillis()
            bitmapHandler.write(bitmap, absolutePath)
            bitmap.recycle()

            swappedPath.value = absolutePath
            val message = "processed within ${System.currentTimeMillis() - start} ms"
            // The tag applies only to the next log call, the Timber.d below.
            Timber.tag("LogService")
            Timber.d(message)
            eventChannel.send(EnhanceImageState.Processed)
            loading.emit(false)
        }
    }

    /** Drops the face selection: back to all faces, first model. */
    fun resetSelection() {
        // Only clears the selection; nothing is redrawn until switchEditorState or changeModel is
        // called.
        changeModelJob?.cancel()
        state = EditorState.Idle
        faceIndex = 0
    }

    /**
     * Idle restores the original path and redraws all faces through changeModel. Face crops the
     * original around the chosen face, shows that crop as the before image and renders the variant
     * into the enhanced image.
     */
    fun switchEditorState(newState: EditorState) {
        changeModelJob?.cancel()
        state = newState

        if (newState is EditorState.Idle) {
            // The loading flag set here is cleared by the swapFaces job that changeModel starts.
            viewModelScope.launch {
                loading.emit(true)
                originalPath.emit(originalImagePath)
                changeModel(faceIndex)
            }
        } else if (newState is EditorState.Face) {
            changeModelJob = viewModelScope.launch {
                loading.emit(true)
                val response = additionalFaces.first { it.faceId == newState.id }
                val box = (response.box ?: emptyList()).filterNotNull()
                // If either image size cannot be read, the coroutine ends the loading and returns.
                val originalSize = bitmapHandler.getImageSize(originalImagePath ?: "") ?: return@launch loading.emit(false)
                val enhancedSize = bitmapHandler.getImageSize(editedImagePath ?: "") ?: return@launch loading.emit(false)
                val bitmap = loadImageFromUrl((response.faces ?: emptyList()).getOrNull(faceIndex) ?: "")
                // Ratio between the response's box coordinates and the original, because the
                // enhanced file includes additionalZoom. Example: original 1000 wide, enhanced
                // file 4000 wide, zoom 2 gives scale 2, so box [200, 100, 80, 80] becomes crop
                // [100, 50, 40, 40].
                val scale = enhancedSize.first.toFloat() / originalSize.first / additionalZoom
                if (bitmap != null) {
                    val width = bitmap.width
                    val height = bitmap.height
                    // Map the face box from enhanced-image coordinates back onto the original image
                    val cropBox = box.map { (it / scale).toInt() }
                    val source = bitmapHandler.decodeBitmap(originalImagePath ?: "")
                    val cropped = Bitmap.createBitmap(
                        source,
                        cropBox[0],
                        cropBox[1],
                        cropBox[2],
                        cropBox[3],
                        null,
                        false
                    )
                    // The crop is written to a timestamped temp file and emitted as the before
                    // image.
                    val croppedPath = bitmapHandler.directory() + "Temp_image" + System.currentTimeMillis()
                    bitmapHandler.write(cropped, croppedPath)
                    cropped.recycle()
                    source.recycle()
                    originalPath.emit(croppedPath)

                    val result = bitmapHandler.process(
                        editedImagePath ?: "",
                        bitmap,
                        box,
                        additionalZoom,
                        width,
                        height
                    )
                    swappedPath.emit(result)
                }
                // Runs whether or not the variant loaded, so the loading flag does not stay on
                // after a failed load.
                loading.emit(false)
            }
        }
    }
}

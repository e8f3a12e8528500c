/*
 * Drives a photo object-removal editor: it loads the source image, asks the server to detect
 * objects, sends erase requests built from selected objects and brush strokes, and saves the
 * result to the gallery. Results reach the screen through flows for screen states, detected
 * objects, removed ids, the preview bitmap and the undo flag. Each successful erase pushes its
 * response onto editHistory, whose top feeds the preview, the next erase's base mask and every
 * save path; undo, redo and revert move entries between the two stacks and re-emit through
 * showLatestEdit. sessionId starts empty, so the first scan or erase uploads the image file and
 * later calls send only the id. loadInitialBitmap should finish before scans and saves, which read
 * originalBitmap, imageQualities and the preview.
 */
package editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.remove.base.BaseViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import event.BaseEvent
import extensions.decodeBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.CrashLogger
import app.model.SaveImageResult
import app.remove.network.*
import network.withIo
import config.AppConfigManager
import repository.BitmapHandler
import repository.SubscriptionRepository
import state.ScreenState
import utils.isInternetAvailable
import utils.orFalse
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import java.util.Stack
import kotlinx.coroutines.Deferred
import app.media.CoroutineResults
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import ixvelio.app.remove.R
import ixvelio.app.remove.data.InterstitialAdsConfig
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponseV5
import ixvelio.app.remove.network.model.LargeImageResponse
import ixvelio.app.remove.network.model.MaskObject
import ixvelio.app.remove.network.model.SaveLargeImageModel
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.repository.AdsService

class EditPhotoViewModel(
    override val bitmapHandler: BitmapHandler,
    override val subscriptionRepository: SubscriptionRepository,
    override val context: Context,
    override val call: ApiService
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * Filled by loadInitialBitmap once the image size is known; reading it before that coroutine
     * has run throws because the property is lateinit.
     */
    lateinit var imageQualities: List<ImageQuality>
        private set

    /**
     * Created with no replay or buffer, so a state emitted while nothing collects is dropped, and
     * emit suspends until every current collector has taken it.
     */
    private val mutableScreenState: MutableSharedFlow<ScreenState> = MutableSharedFlow()

    val screenState: SharedFlow<ScreenState> = mutableScreenState.asSharedFlow()

    private val mutableDetectedObjects: MutableStateFlow<List<DetectObjectModel>?> =
        MutableStateFlow(null)

    val detectedObjects: StateFlow<List<DetectObjectModel>?> = mutableDetectedObjects

    private val mutableRemovedIds: MutableSharedFlow<Set<String>> = MutableSharedFlow()

    val removedIdsState: SharedFlow<Set<String>> = mutableRemovedIds.asSharedFlow()

    private val mutablePreviewBitmap: MutableStateFlow<Bitmap?> = MutableStateFlow(null)

    val previewBitmap: StateFlow<Bitmap?> = mutablePreviewBitmap.asStateFlow()

    private val mutableCanUndo = MutableStateFlow(false)

    val canUndo: StateFlow<Boolean> = mutableCanUndo.asStateFlow()

    /** Whether the screen's remove button is enabled; the screen sets it from the pad's strokes and selection. */
    val buttonEnabled = MutableStateFlow(false)
    /**
     * Becomes true after the first successful server save, after which later server saves stop
     * uploading the original image file.
     */
    private var largeImageLoaded: Boolean = false
    private var originalBitmap: Bitmap? = null

    private var savedBitmap: Bitmap? = null
    var savedResult: SaveImageResult? = null
        private set

    /**
     * Longer side of the source image in pixels; loadInitialBitmap compares it against the quality
     * thresholds.
     */
    private var maxImageDimension = 0

    /**
     * Set to true after the first successful scan.
     */
    @JvmField var imageScanned = false
    /**
     * Cleared by every erase, undo, redo and revert and set by a successful gallery save; together
     * with editHistory it answers hasUnsavedEdits.
     */
    private var imageSaved = false
    private val tag = "EditPhotoViewModel"
    @JvmField var sessionId: String = ""
    @JvmField var imageId: String = ""
    /**
     * Ids removed by the erases now in editHistory; it is a list, so repeated ids stay until a
     * matching removeAll, and observers only ever receive it as a set.
     */
    private val removedIds = mutableListOf<String>()
    /**
     * The top entry is the latest erase; undo moves entries from here to redoHistory and redo
     * moves them back.
     */
    @JvmField val editHistory = Stack<EraseObjectResponseV5>()
    @JvmField val redoHistory = Stack<EraseObjectResponseV5>()

    /**
     * Guards for the three once-per-session analytics events below.
     */
    private var clickSaveLogged = false
    private var processedLogged = false
    private var savedLogged = false

    /**
     * The event fires only on a false-to-true step of the guard, because the guard is then
     * overwritten with the argument: calls with true, true log once, while true, false, true log
     * twice.
     */
    fun logFirstTimeClickSave(isFirstTimeClickSave: Boolean) {
        if (!clickSaveLogged && isFirstTimeClickSave) {
            val params = Bundle().apply {
                putString("session_id", sessionId)
            }
            Firebase.analytics.logEvent("FIRST_TIME_CLICK_SAVE", params)
        }

        clickSaveLogged = isFirstTimeClickSave
    }
    /**
     * Same guard pattern as logFirstTimeClickSave; the callers in this class pass only true and
     * check the flag first, so the event is logged at most once per ViewModel.
     */
    private fun logFirstTimeProcessed(isFirstTimeProcessed: Boolean) {
        if (!processedLogged && isFirstTimeProcessed) {
            val params = Bundle().apply {
                putString("session_id", sessionId)
            }

            Firebase.analytics.logEvent("FIRST_TIME_PROCESSED_IMAGE", params)

        }

        processedLogged = isFirstTimeProcessed
    }

    /**
     * Same guard pattern; called after each successful save path with true.
     */
    private fun logFirstTimeSaved(isFirstTimeSaved: Boolean) {
        if (!savedLogged && isFirstTimeSaved) {
            val params = Bundle().apply {
                putString("session_id", sessionId)
            }
            Firebase.analytics.logEvent("FIRST_TIME_SAVED_SUCCESSFULLY", params)
        }

        savedLogged = isFirstTimeSaved
    }

    fun startAIScan() {
        // Taken before launching, so the logged duration also covers the wait for the IO
        // dispatcher.
        val startTime = System.currentTimeMillis()


        viewModelScope.launch(Dispatchers.IO) {
            if (!isInternetAvailable(context)) {
                emitScreenState(ScreenState.NoConnection)
                return@launch
            }

            val model = ScanObjectModel()
            // The first scan uploads the image file; once a session exists only its id is sent.
            if (sessionId.isEmpty()) {
                model.originalPreviewImage = bitmapHandler.getUploadFile()
            } else {
                model.sessionId = sessionId
            }

            val result = withIo {
                call.detectObjects(
                    Locale.getDefault().language,
                    model.sessionId,
                    model.originalPreviewImage
                )
            }

            when (result) {
                is CustomResult.Success -> {
                    imageScanned = true
                    if (!processedLogged) logFirstTimeProcessed(true)
                    sessionId = result.data.sessionId
                    if (imageId.isEmpty()) {
                        imageId = sessionId
                    }
                    // Boxes are read as left, top, right, bottom and sorted by area, smallest
                    // first: a box of 10, 20, 110, 70 (area 5000) comes before one of 0, 0, 200,
                    // 100 (area 20000).
                    val detectObjects = result.data.objects
                        .sortedBy { (it.box[2] - it.box[0]) * (it.box[3] - it.box[1]) }

                    detectObjects.forEach {
                        // Without a decoded source image the objects are emitted with no crop
                        // attached.
                        val bitmap = originalBitmap ?: return@forEach
                        val rectF = RectF(
                            it.box[0],
                            it.box[1],
                            it.box[2],
                            it.box[3]
                        )
                        // The box coordinates are truncated to whole pixels and must lie inside
                        // originalBitmap, since Bitmap.createBitmap throws for a region beyond the
                        // source bounds.
                        val croppedBitmap =
                            Bitmap.createBitmap(
                                bitmap,
                                rectF.left.toInt(),
                                rectF.top.toInt(),
                                rectF.width().toInt(),
                                rectF.height().toInt()
                            )
                        val stream = ByteArrayOutputStream()
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        // Each object keeps a JPEG crop of its box, encoded as base64, so the
                        // screen can show it without going back to the server.
                        it.maskImageBase64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                    }
                    // Emitted only after every crop is attached, so collectors get complete
                    // objects; the screen state then tells the screen whether the list was empty.
                    mutableDetectedObjects.emit(detectObjects)
                    emitScreenState(
                        if (detectObjects.isEmpty()) ScreenState.NoObjectDetected else ScreenState.Detect
                    )
                    val endTime = System.currentTimeMillis()
                    // Milliseconds become seconds with one decimal: a 2340 ms scan is logged as
                    // 2.3.
                    val duration = (endTime - startTime) / 1000.0
                    val formattedDuration = "%.1f".format(duration)
                    val params = Bundle().apply {
                        putString("session_id", sessionId)
                        putString("duration", formattedDuration)
                    }
                    Firebase.analytics.logEvent("EDITOR_SCAN_OBJECTS", params)
                }

                is CustomResult.Error -> {
                    // Any failed scan goes to the shared error handler tagged as ScanError with
                    // the server's error code.
                    emitError(result.errorCode, UiEvent.ScanError)
                }

                else -> Unit
            }
        }
    }

    /**
     * Every state change is also written to the crash log, which helps rebuild the sequence of
     * screens after a crash.
     */
    private suspend fun emitScreenState(screenState: ScreenState) {
        CrashLogger.logger.setTag(tag)
        CrashLogger.logger.log("emitScreenState state ${screenState.name}")

        mutableScreenState.emit(screenState)
    }

    /**
     * Sends one erase request built from the chosen object ids, an optional brush mask and the
     * previous result's mask, and records the outcome as a new history step.
     */
    fun erase(
        selectedIds: List<String>,
        selectedObjects: List<String>,
        bitmap: Bitmap? = null
    ) {
        CrashLogger.logger.setTag(tag)
        CrashLogger.logger.log("erase $selectedIds $selectedObjects $bitmap")

        // A brush bitmap marks a manual erase; without one the request relies only on the selected
        // detected objects.
        val mode = if (bitmap != null) "Brush" else "AutoAI"

        val params = Bundle().apply {
            putString("session_id", sessionId)
            putString("image_id", imageId)
            putString("mode", mode)
            // The object type names are joined and cut to 100 characters before going into the
            // analytics event.
            putString("removed_object_types", selectedObjects.joinToString(",").take(100))
        }
        Firebase.analytics.logEvent("EDITOR_CLICK_REMOVE", params)
        viewModelScope.launch(Dispatchers.IO) {
            if (!isInternetAvailable(context)) {
                // 1600 is the code passed when the device is offline.
                emitError(1600, UiEvent.InternetError)
                return@launch
            }

            val model = EraseObjectModel()
            model.sessionId = sessionId
            // The latest erase's mask is sent as the base mask, so each new erase is applied on
            // top of the ones already kept in editHistory.
            val eraseObjectResponse = if (editHistory.isEmpty()) null else editHistory.peek()
            if (sessionId.isEmpty()) {
                // As in scanning, the image file is uploaded only while no session exists.
                model.originalPreviewImage = bitmapHandler.getUploadFile()
            }

            if (eraseObjectResponse?.editedImage?.mask != null) {
                model.maskBase = bitmapHandler.saveBase64(
                    eraseObjectResponse.editedImage?.mask ?: "", "mask_base"
                )
            }

            bitmap?.let {
                // Brush strokes are written as PNG.
                model.maskBrush =
                    bitmapHandler.saveBitmap(it, "mask_brush", Bitmap.CompressFormat.PNG)
            }

            if (selectedIds.isNotEmpty()) {
                // Only detected objects whose maskId was selected are sent, each box truncated to
                // integers: 10.7, 20.2, 110.9, 70.0 becomes 10, 20, 110, 70.
                model.maskObjects = (mutableDetectedObjects.value
                    ?: listOf()).filter { selectedIds.contains(it.maskId) }.map { detectObject ->
                    val boxAsList = detectObject.box.toList().let { box ->
                        when (box.size) {
                            0 -> emptyList()
                            1 -> listOf(box[0])
                            else -> box.toList()
                        }
                    }

                    val boxAsInt = boxAsList.map { it.toInt() }

                    MaskObject(boxAsInt, detectObject.mask)
                }
            }

            val result = withIo {
                call.eraseObject(
                    sessionId = model.sessionId,
                    originalImage = model.originalPreviewImage,
                    maskBase = model.maskBase,
                    maskBrush = model.maskBrush,
                    maskObjects = model.maskObjects
                )
            }

            if (result is CustomResult.Success) {
                if (!processedLogged) logFirstTimeProcessed(true)
                // A response without a session id resets sessionId to empty, so the next scan or
                // erase uploads the image file again.
                sessionId = result.data.sessionId ?: ""
                imageId = result.data.editedImage?.imageId ?: ""
                // The new preview is emitted before the history push, so observers may see it
                // briefly while canUndo and removed ids still reflect the previous step.
                result.data.editedImage?.let { editedImage ->
                    mutablePreviewBitmap.emit(editedImage.image?.decodeBase64(context))
                }
                updateEraseRespond(result.data, selectedIds)
                emitScreenState(ScreenState.Remove)

                // removeCount lives on AdsService, not on this ViewModel, so it keeps counting
                // successful erases across every instance.
                AdsService.removeCount++
                imageSaved = false
                // A new erase starts a new branch, so steps undone earlier can no longer be
                // redone.
                redoHistory.clear()
                // Show an interstitial ad right after the configured number of removals
                val config: InterstitialAdsConfig? = AppConfigManager.getInterstitialAdsConfig()
                // Without a config the threshold is Int.MAX_VALUE; adding 1 wraps it to
                // Int.MIN_VALUE, which the counter does not reach, so nothing is emitted.
                val afterRemoveTimes = config?.afterRemoveTimes ?: Int.MAX_VALUE
                // The equality test fires on exactly one erase: with afterRemoveTimes 3 the state
                // is emitted on the fourth successful erase and not on later ones.
                if (AdsService.removeCount == afterRemoveTimes + 1 &&
                    AppConfigManager.getInterstitialAdsConfig()?.enable.orFalse()
                ) {
                    // This short pause runs before the ad state is sent, so it arrives after
                    // Remove has been emitted.
                    delay(500)
                    emitScreenState(ScreenState.GiveSomeFeedback)
                }
            } else if (result is CustomResult.Error) {
                // Every failed erase is reported as InternetError, whatever code the server
                // returned.
                emitError(result.errorCode, UiEvent.InternetError)
            }

            CrashLogger.logger.setTag(tag)
            CrashLogger.logger.log("Erase done")
        }
    }

    /**
     * Turns a successful response into a history step: the selected ids are stored on the response
     * so undo can take exactly those ids back out of removedIds.
     */
    private suspend fun updateEraseRespond(
        response: EraseObjectResponseV5,
        selectedIds: List<String>
    ) {
        response.editedImage?.imageId?.let {
            imageId = it
        }
        response.deletedIds.addAll(selectedIds)
        editHistory.push(response)
        mutableCanUndo.value = true
        CrashLogger.logger.setTag(tag)
        CrashLogger.logger.log("updateEraseRespond done")
        CrashLogger.logger.setTag(tag)
        CrashLogger.logger.log("removeIds $removedIds $selectedIds")
        removedIds.addAll(selectedIds)
        CrashLogger.logger.setTag(tag)
        CrashLogger.logger.log("removeIds emit ${removedIds.toSet()}")
        // Emitted as a set, so repeated ids collapse for observers.
        mutableRemovedIds.emit(removedIds.toSet())
    }

    /**
     * True only when at least one erase exists and nothing has been saved since the last change.
     */
    fun hasUnsavedEdits(): Boolean = editHistory.isNotEmpty() && !imageSaved

    fun hasEditHistory(): Boolean = editHistory.isNotEmpty()

    /** Steps back one erase: it moves to the redo history and the preview and ids before it return. */
    suspend fun undo() {
        if (editHistory.isEmpty()) return
        val undone = editHistory.pop()
        redoHistory.push(undone)
        removedIds.removeAll(undone.deletedIds)
        showLatestEdit()
    }

    /** Applies the last undone erase again. */
    suspend fun redo() {
        if (redoHistory.isEmpty()) return
        val redone = redoHistory.pop()
        editHistory.push(redone)
        removedIds.addAll(redone.deletedIds)
        showLatestEdit()
    }

    /** Drops every erase: the original image, no removed ids, nothing to undo or redo. */
    suspend fun revert() {
        editHistory.clear()
        redoHistory.clear()
        removedIds.clear()
        showLatestEdit()
    }

    /**
     * Shared by undo, redo and revert: with an empty history it falls back to originalBitmap for
     * the preview and to sessionId for imageId.
     */
    private suspend fun showLatestEdit() {
        val latest = if (editHistory.isEmpty()) null else editHistory.peek()
        imageId = latest?.editedImage?.imageId ?: sessionId
        mutablePreviewBitmap.emit(latest?.editedImage?.image?.decodeBase64(context) ?: originalBitmap)
        mutableRemovedIds.emit(removedIds.toSet())
        mutableCanUndo.value = editHistory.isNotEmpty()
        imageSaved = false
    }

    /**
     * Decodes the source image, works out which save qualities to offer from its size, then shows
     * it as the first preview.
     */
    fun loadInitialBitmap() {
        Firebase.analytics.logEvent("EDITOR_LOAD_IMAGE", Bundle())
        viewModelScope.launch(Dispatchers.IO) {
            originalBitmap = bitmapHandler.decodeBitmap(bitmapHandler.originalUri())

            val imageSize = bitmapHandler.imageSize()
            maxImageDimension = maxOf(imageSize.first, imageSize.second)
            // NORMAL is always offered; a longer side above the BEST threshold adds HIGH and BEST,
            // and one above only the HIGH threshold adds HIGH.
            imageQualities = mutableListOf<ImageQuality>(ImageQuality.NORMAL).apply {
                when {
                    maxImageDimension > ImageQuality.BEST.threshold -> {
                        addAll(listOf(ImageQuality.HIGH, ImageQuality.BEST))
                    }
                    maxImageDimension > ImageQuality.HIGH.threshold -> {
                        add(ImageQuality.HIGH)
                    }
                }
            }

            // The preview is emitted last, after imageQualities is set, so a screen reacting to it
            // can read the quality list.
            mutablePreviewBitmap.emit(originalBitmap)
        }
    }

    /**
     * Builds the saved image on the device: the preview supplies the edited areas through the
     * latest mask and the full-size local image fills the rest.
     */
    private suspend fun saveImageFromLocal(quality: ImageQuality) {
        val mask = if (editHistory.isEmpty()) null else editHistory.peek().editedImage?.mask
        // Only HIGH caps the output size; every other quality keeps the source size.
        val max = if (quality == ImageQuality.HIGH) quality.dimension else Int.MAX_VALUE

        // The aspect ratio is kept and the longer side capped: a 4000 by 3000 image with a cap of
        // 2048 gives 2048 by 1536, and 3000 by 4000 gives 1536 by 2048; a square image takes the
        // portrait branch.
        val (imageWidth, imageHeight) = bitmapHandler.imageSize().let { (w, h) ->
            (w / h.toFloat()).let { ratio ->
                if (ratio > 1) {
                    val newWidth = minOf(w, max)
                    newWidth to (newWidth / ratio).toInt()
                } else {
                    val newHeight = minOf(h, max)
                    (newHeight * ratio).toInt() to newHeight
                }
            }
        }

        // Scaled with the same cap, so it should match the size computed above when it is drawn at
        // 0, 0.
        val originalBitmap = bitmapHandler.scaleToMax(
            bitmapHandler.decodeBitmap(bitmapHandler.getLocalImagePath()), max
        )

        val resultBitmap =
            previewBitmap.value?.copy(Bitmap.Config.ARGB_8888, true)?.let {
                Bitmap.createScaledBitmap(it, imageWidth, imageHeight, true)
            } ?: return

        Canvas(resultBitmap).apply {
            // Applying mask onto foreground
            val paint = Paint().apply {
                // DST_IN keeps preview pixels only where the mask is opaque and makes the rest
                // transparent.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            }
            val maskMutableBitmap =
                Bitmap.createScaledBitmap(
                    (mask ?: "").decodeBase64(context),
                    imageWidth,
                    imageHeight,
                    true
                )
            drawBitmap(maskMutableBitmap, 0f, 0f, paint)
            // DST_OVER draws the full-size original only behind the transparent areas, so the kept
            // preview pixels stay on top.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
            drawBitmap(originalBitmap!!, 0f, 0f, paint)
        }
        savedBitmap = resultBitmap
        savedResult = bitmapHandler.saveToGallery(resultBitmap, context.getString(R.string.app_name))
        if (savedResult == null) {
            // 1400 is the code passed when the gallery save fails; the event carries the quality
            // that was requested.
            emitError(1400, UiEvent.SaveImage(quality))
            return
        }
        // Load is emitted before RemoveSuccess on every successful save path.
        emitScreenState(ScreenState.Load)
        emitScreenState(ScreenState.RemoveSuccess)
        imageSaved = true
        if (!savedLogged) logFirstTimeSaved(true)
    }

    /**
     * Saves at normal quality without compositing: the latest edited image, or the original when
     * nothing has been erased.
     */
    fun saveImageToGallery() {
        val params = Bundle().apply {
            putString("session_id", sessionId)
            putString("image_id", imageId)
        }
        Firebase.analytics.logEvent("EDITOR_CLICK_SAVE", params)
        viewModelScope.launch(Dispatchers.IO) {
            emitScreenState(ScreenState.SavingImage)
            savedBitmap = if (editHistory.isEmpty()) {
                originalBitmap
            } else {
                editHistory.peek().editedImage?.image?.decodeBase64(context)
            }
            savedResult = savedBitmap?.let {
                bitmapHandler.saveToGallery(
                    it, context.getString(R.string.app_name)
                )
            }
            if (savedResult == null) {
                emitError(1400, UiEvent.SaveImage(ImageQuality.NORMAL))
                return@launch
            }
            imageSaved = true
            emitScreenState(ScreenState.Load)
            emitScreenState(ScreenState.RemoveSuccess)
            if (!savedLogged) logFirstTimeSaved(true)
        }
    }

    /**
     * Chooses the local or server save path from the remote save config; withDelay waits 100 ms
     * before the saving state is emitted.
     */
    fun saveLargeImageToGallery(quality: ImageQuality, withDelay: Boolean = false) {
        val params = Bundle().apply {
            putString("session_id", sessionId)
            putString("image_id", imageId)
        }
        Firebase.analytics.logEvent("EDITOR_CLICK_SAVE", params)
        viewModelScope.launch(Dispatchers.IO) {
            if (withDelay) delay(100)

            emitScreenState(ScreenState.SavingImage)

            if (AppConfigManager.getImageSaveConfig().saveImageLocalEnable) {
                saveImageFromLocal(quality)
            } else {
                // The current continuation is wrapped in SaveImageFromServerContinuation and
                // passed with the quality to the companion saveImageFromServer; if the save
                // suspends, this coroutine waits until that continuation is resumed.
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    saveImageFromServer(this@EditPhotoViewModel, quality, SaveImageFromServerContinuation(this@EditPhotoViewModel, it))
                }
            }
        }
    }

    /**
     * Uploads the current preview and mask to the server for a full-size render and saves it,
     * falling back to the local composite when no image comes back.
     */
    private suspend fun saveImageFromServer(quality: ImageQuality) {
        val model = SaveLargeImageModel()
        // The non-null assertion makes this throw when no preview has been loaded yet.
        model.previewImageFile = bitmapHandler.saveBitmap(
            previewBitmap.value!!, "preview_image_to_save", Bitmap.CompressFormat.JPEG
        )

        // The original is uploaded only until a server save succeeds; HIGH sends a copy scaled to
        // its cap and re-encoded as JPEG at 90, other qualities send the local file as it is.
        if (!largeImageLoaded) {
            if (quality == ImageQuality.HIGH) {
                val highQualityBitmap = bitmapHandler.scaleToMax(
                    bitmapHandler.decodeBitmap(bitmapHandler.getLocalImagePath()), quality.dimension
                )
                val stream = ByteArrayOutputStream()
                highQualityBitmap?.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                val base64 = Base64.encodeToString(
                    stream.toByteArray(),
                    Base64.DEFAULT
                )
                model.originalImageFile = bitmapHandler.saveBase64(
                    base64, "HIGH_QUALITY_IMAGE"
                )
            } else {
                model.originalImageFile = File(bitmapHandler.getLocalImagePath())
            }
        }

        val eraseObjectResponse = if (editHistory.isEmpty()) null else editHistory.peek()
        if (eraseObjectResponse?.editedImage?.mask != null) {
            // The latest erase's mask tells the server which areas of the preview hold edits.
            model.previewMask = bitmapHandler.saveBase64(
                eraseObjectResponse.editedImage?.mask ?: "", "preview_mask_to_save"
            )
        }
        model.sessionId = sessionId

        @Suppress("UNCHECKED_CAST")
        val result = withIo(SaveLargeImageLambda(this, model, null) as suspend () -> Deferred<Response<LargeImageResponse>>)

        when (result) {
            is CustomResult.Success -> {
                // Set on any successful response, even one whose image then fails to decode.
                largeImageLoaded = true
                val largeBitmap = result.data.largeImageToSave?.decodeBase64(context)
                if (largeBitmap == null) {
                    // With no usable large image the save falls back to the local composite at the
                    // same quality.
                    saveImageFromLocal(quality)
                    return
                }
                savedBitmap = largeBitmap
                savedResult = bitmapHandler.saveToGallery(
                    largeBitmap, context.getString(R.string.app_name)
                )
                if (savedResult == null) {
                    emitError(1400, UiEvent.SaveImage(quality))
                    return
                }
                emitScreenState(ScreenState.Load)
                emitScreenState(ScreenState.RemoveSuccess)
                imageSaved = true
                if (!savedLogged) logFirstTimeSaved(true)
            }

            is CustomResult.Error -> {
                // A failed server request falls back to the local composite at the same quality.
                saveImageFromLocal(quality)
            }

            else -> Unit
        }
    }

    /**
     * Events passed to the shared error handler; SaveImage carries the quality of the save that
     * failed.
     */
    sealed class UiEvent : BaseEvent {
        data class SaveImage(val quality: ImageQuality) : UiEvent()
        object ScanError : UiEvent()
        object InternetError : UiEvent()
    }

    companion object {
        /**
         * The server save as [SaveImageFromServerContinuation] runs it: the first call starts the
         * save for [quality]; once the save resumes the continuation, the call hands on its result.
         */
        @JvmStatic
        fun saveImageFromServer(
            viewModel: EditPhotoViewModel,
            quality: ImageQuality?,
            continuation: SaveImageFromServerContinuation
        ): Any? {
            // The top bit of label is cleared before it is read, so only the lower bits count as
            // the call counter.
            continuation.label = continuation.label and Int.MAX_VALUE
            // On the first call label is 0: it is incremented to 1 and the save starts. A later
            // call sees a label above 0 and returns the stored result after
            // CoroutineResults.checkResult.
            if (continuation.label++ > 0) return continuation.result.also(CoroutineResults::checkResult)
            // The non-null assertion means a null quality throws only once this lambda runs.
            val save: suspend () -> Unit = { viewModel.saveImageFromServer(quality!!) }
            // Runs the save with the given continuation as its completion and returns its value,
            // or the suspension marker if it suspends.
            return save.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}

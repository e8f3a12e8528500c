/*
 * Applies server-side styles to one uploaded image, keeps each styled result as a cached file and
 * can save the current one to the gallery. loadInitialData fills the original path, fetches the
 * style list and sets the ad threshold. restyle then serves a style from the path cache or sends a
 * request. The first request uploads the file; once a response has given an image id, later ones
 * send only that id. All screen data lives in _uiState and is changed with update and copy so
 * other fields are kept; interstitial visibility is a separate flow.
 */
package restyle

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.remove.base.BaseViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import config.AppConfigManager
import repository.BitmapHandler
import repository.SubscriptionRepository
import event.BaseEvent as ErrorAction
import imaging.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.SaveImageResult
import app.remove.network.ApiService
import network.callApi
import network.callUploadApi
import okhttp3.MultipartBody
import ixvelio.app.remove.R
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RestyleImageResponse
import util.toFormDataPart

class RestyleViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    rest: ApiService
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, rest) {

    /**
     * Maps style id to cached file path; entries are never removed, so results stay reused for the
     * life of this view model.
     */
    val restyledImagePaths = mutableMapOf<String, String>()
    /**
     * Null until a success response arrives; from then on each request sends this id instead of
     * the image file.
     */
    var restyleImageId: String? = null
    /**
     * Counts only requests sent to the server, not cache hits, and grows even when the request
     * then fails.
     */
    var restyleCount = 0
    /**
     * The restyleCount at which the next interstitial shows; before loadInitialData sets it, a
     * restyle at count 0 matches it and shows an ad.
     */
    var adThreshold = 0

    data class RestyleUIState(
        val originalImagePath: String = "",
        val restyledImagePath: String = "",
        val selectedStyle: String = "",
        val availableStyles: List<Effect> = emptyList(),
        val saveResult: SaveImageResult? = null,
        val saved: Boolean = false,
        val isLoading: Boolean = false,
        @StringRes val loadingMessageResId: Int? = null,
        val errorCode: Int? = null,
    )

    val _uiState = MutableStateFlow(RestyleUIState())
    val uiState: StateFlow<RestyleUIState> = _uiState.asStateFlow()

    sealed class UiEvent : ErrorAction {
        data class Restyle(val styleName: String) : UiEvent()
        object DismissErrorEvent : UiEvent()
    }

    private val _interstitialAdsVisible = MutableStateFlow(false)
    val interstitialAdsVisible = _interstitialAdsVisible.asStateFlow()

    fun loadInitialData() {
        Firebase.analytics.logEvent("EDITOR_LOAD_IMAGE", Bundle())

        // The path lookup runs on the IO dispatcher while getEffects runs in its own coroutine, so
        // the two may finish in either order.
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update { it.copy(originalImagePath = bitmapHandler.uploadPath()) }
        }

        viewModelScope.launch {
            getEffects()
        }
        // A missing or disabled config gives -1, which restyleCount, starting at 0 and only
        // growing, never equals, so no interstitial is shown at all.
        adThreshold = AppConfigManager.getInterstitialAdsConfig()?.takeIf { it.enable == true }?.atFirstRestyleTime ?: -1
    }

    // --- Restyling Logic ---
    fun restyle(styleId: String) {
        viewModelScope.launch {
            // Check cache first
            if (restyledImagePaths.containsKey(styleId)) {
                _uiState.update {
                    it.copy(
                        saved = false,
                        restyledImagePath = restyledImagePaths[styleId] ?: "",
                        selectedStyle = styleId
                    )
                }
                return@launch
            }
            // Show an interstitial ad once the restyle count reaches the threshold
            if (restyleCount == adThreshold) {
                // Example: atFirstRestyleTime 2 and afterRestyleTimes 3 show ads at counts 2, 5
                // and 8. A config that is gone adds -1, leaving the threshold below the count so
                // it is never met again.
                adThreshold += AppConfigManager.getInterstitialAdsConfig()?.afterRestyleTimes ?: -1
                _interstitialAdsVisible.value = true
            }
            restyleCount++
            _uiState.update {
                it.copy(
                    isLoading = true,
                    selectedStyle = styleId,
                    saved = false,
                    loadingMessageResId = R.string.popup_loading_restyle,
                    errorCode = null
                )
            }

            // Exactly one of the first two parts is non-null: the file part when no id is held,
            // the image_id part otherwise.
            val result = callUploadApi {
                call.restyleImage(
                    if (restyleImageId.isNullOrEmpty()) {
                        bitmapHandler.getUploadFile().toFormDataPart("input_image")
                    } else null,
                    if (!restyleImageId.isNullOrEmpty()) {
                        MultipartBody.Part.createFormData("image_id", restyleImageId ?: "")
                    } else null,
                    MultipartBody.Part.createFormData("style_id", styleId)
                )
            }
            when (result) {
                is CustomResult.Success<*> -> {
                    val restyledResponse = result.data as RestyleImageResponse
                    // Stored before the output is checked, so even a success without an image
                    // makes later requests reuse this id.
                    restyleImageId = restyledResponse.imageId

                    val data = restyledResponse.outputImage
                    // A success with no output image ends the loading and is reported as error
                    // 1400, and the retry event targets the same style.
                    if (data.isNullOrEmpty()) {
                        _uiState.update { it.copy(isLoading = false) }
                        emitError(1400, UiEvent.Restyle(styleId))
                    } else {
                        // The bitmap is recycled once written, so the cached file is the only copy
                        // kept.
                        val outputBitmap: Bitmap = data.toBitmap(context)
                        val restyledPath = bitmapHandler.saveToCache(outputBitmap)
                        outputBitmap.recycle()
                        // A failed cache write is not stored, so a later tap on this style calls
                        // the server again.
                        restyledPath?.let { restyledImagePaths[styleId] = it }
                        // When the cache write fails, the path becomes empty while selectedStyle
                        // already names the new style.
                        _uiState.update {
                            it.copy(
                                restyledImagePath = restyledPath ?: "",
                                isLoading = false,
                                errorCode = null
                            )
                        }
                    }
                }
                is CustomResult.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                    // The error carries a Restyle event for the same style, so a retry repeats
                    // this request.
                    emitError(result.errorCode, UiEvent.Restyle(styleId))
                }
                else -> {}
            }
        }
    }

    fun saveImage() {
        viewModelScope.launch {
            val outputBitmap = bitmapHandler.decodeBitmap(uiState.value.restyledImagePath)
            val result = bitmapHandler.saveToGallery(outputBitmap, context.getString(R.string.app_name))
            // saved turns true whatever the result holds; restyle resets it to false so a new
            // result can be saved again.
            _uiState.update { it.copy(saveResult = result, saved = true) }
        }
    }

    suspend fun getEffects() {
        // isLoading is shared with restyle, so whichever finishes first clears the flag for both.
        _uiState.update { it.copy(isLoading = true) }
        val result = callApi {
            call.fetchRestyleStyles()
        }
        when (result) {
            is CustomResult.Success<*> -> {
                _uiState.update {
                    it.copy(
                        availableStyles = (result.data as RestyleEffectsResponse).styles ?: emptyList(),
                        isLoading = false
                    )
                }
            }
            is CustomResult.Error -> {
                _uiState.update { it.copy(isLoading = false) }
                // Passes DismissErrorEvent rather than a Restyle event, since no style was being
                // applied.
                emitError(result.errorCode, UiEvent.DismissErrorEvent)
            }
            else -> {}
        }
    }

    fun hideInterstitialAds() {
        viewModelScope.launch {
            _interstitialAdsVisible.value = false
        }
    }
}

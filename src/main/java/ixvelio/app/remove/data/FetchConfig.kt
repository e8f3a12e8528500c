/*
 * Holds the fetch, request, watermark, app-version, app-check and free-download settings that Gson
 * reads from a JSON payload. The companion adds a defaultConfig in which every field has a
 * non-null value.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable so a payload missing a key still parses, and each key is bound by the
 * SerializedName key rather than the property name, so renaming a property leaves its key unchanged.
 */
@Keep
data class FetchConfig(
    @SerializedName("fetch_interval_in_hour")
    val fetchIntervalInHours: Long?,
    @SerializedName("fetch_timeout_in_second")
    val fetchTimeoutInSeconds: Long?,
    @SerializedName("jwt_duration_in_min")
    val jwtDurationInMinutes: Int?,
    @SerializedName("request_timeout_in_second")
    val requestTimeoutInSecond: Long?,
    @SerializedName("enable_watermark")
    val enableWaterMark: Boolean?,
    @SerializedName("hide_suggestion_images_after_saved")
    val hideSuggestionImagesAfterSaved: Int?,
    @SerializedName("min_force_update_app_version")
    val minForceUpdateAppVersion: String?,
    @SerializedName("min_suggested_app_version")
    val minSuggestedAppVersion: String?,
    @SerializedName("latest_app_version")
    val latestAppVersion: String?,
    @SerializedName("enable_app_check")
    val enableAppCheck: Boolean?,
    @SerializedName("max_free_download_count")
    val maxFreeDownloadCount: Int?,
) {
    /**
     * defaultConfig sets both fetch values to zero and the JWT duration to 5 minutes. It also sets
     * request timeout 15, hide value 3, all three versions "1.0.0", watermark and app check off,
     * and 5 free downloads.
     */
    companion object {
        @JvmField
        val defaultConfig =
            FetchConfig(
                fetchIntervalInHours = 0L,
                fetchTimeoutInSeconds = 0L,
                jwtDurationInMinutes = 5,
                requestTimeoutInSecond = DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
                enableWaterMark = false,
                hideSuggestionImagesAfterSaved = DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
                minForceUpdateAppVersion = "1.0.0",
                minSuggestedAppVersion = "1.0.0",
                latestAppVersion = "1.0.0",
                enableAppCheck = false,
                maxFreeDownloadCount = 5
            )

        /**
         * These constants are const, so they are inlined at compile time and defaultConfig can use
         * them even though it is declared above them.
         */
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND = 15L
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED = 3
    }
}

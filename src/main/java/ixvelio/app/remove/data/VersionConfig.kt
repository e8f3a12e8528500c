package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The update prompt: its texts and store link come from the remote config; the two flags are not
 * parsed but set by AppConfigManager from the app version and the versions in FetchConfig. Null
 * texts leave the app's own.
 */
@Keep
data class VersionConfig(
    @Transient
    val isForceUpdate: Boolean? = null,
    @Transient
    val isNewUpdate: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("url")
    val url: String? = null,
)

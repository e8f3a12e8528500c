package config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import ixvelio.app.remove.data.AppSettings
import ixvelio.app.remove.data.EnhancePresets
import ixvelio.app.remove.data.FetchConfig
import ixvelio.app.remove.data.ImageSaveConfig
import ixvelio.app.remove.data.InterstitialAdsConfig
import ixvelio.app.remove.data.NativeAdsConfig
import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.data.RemoveObjectsPresets
import ixvelio.app.remove.data.RestylePresets
import ixvelio.app.remove.data.VersionConfig
import timber.log.Timber

/**
 * The remote config values as the app reads them. Each config is a JSON string under its key
 * (defaults in res/xml/remote_config_defaults.xml), parsed with Gson on every read, so a newly
 * activated value is seen at once. A missing or unparseable value gives the code's own default,
 * or null where the callers treat a missing config as off.
 */
object AppConfigManager {
    const val KEY_FETCH_CONFIG = "fetch_config"
    const val KEY_APP_SETTINGS = "app_settings"
    const val KEY_VERSION_CONFIG = "version_config"
    const val KEY_INTERSTITIAL_ADS_CONFIG = "interstitial_ads_config"
    const val KEY_NATIVE_ADS_CONFIG = "native_ads_config"
    const val KEY_ENHANCE_PRESETS = "enhance_presets"
    const val KEY_REMOVE_OBJECTS_PRESETS = "remove_objects_presets"
    const val KEY_RESTYLE_PRESETS = "restyle_presets"
    const val KEY_IMAGE_SAVE_CONFIG = "image_save_config"
    const val KEY_PREMIUM_PLANS = "premium_plans"

    /** BuildConfig.VERSION_NAME, the version the update checks compare against. */
    const val APP_VERSION = "3.1.0"

    const val DEFAULT_UPLOAD_IMAGE_SIZE = 1200

    private val gson = Gson()

    /** Fetch and app flags: timeouts, JWT duration, versions, free download count ... */
    fun getConfig(): FetchConfig = parse(KEY_FETCH_CONFIG, FetchConfig::class.java) ?: FetchConfig.defaultConfig

    /**
     * Parsed anew on every get, so two reads can differ after a new config is activated.
     */
    val appSettings: AppSettings
        get() = parse(KEY_APP_SETTINGS, AppSettings::class.java) ?: AppSettings()

    /**
     * The update prompt texts and link, with isForceUpdate when the app is older than
     * minForceUpdateAppVersion and isNewUpdate when it is older than minSuggestedAppVersion.
     */
    fun getVersionConfig(): VersionConfig? {
        // Example: with minForceUpdateAppVersion "3.2", 1 < 2 at the second part, so isForceUpdate
        // is true for "3.1.0".
        val config = getConfig()
        val texts = parse(KEY_VERSION_CONFIG, VersionConfig::class.java) ?: VersionConfig()
        return texts.copy(
            isForceUpdate = isOlder(APP_VERSION, config.minForceUpdateAppVersion),
            isNewUpdate = isOlder(APP_VERSION, config.minSuggestedAppVersion)
        )
    }

    fun getInterstitialAdsConfig(): InterstitialAdsConfig? =
        parse(KEY_INTERSTITIAL_ADS_CONFIG, InterstitialAdsConfig::class.java) ?: InterstitialAdsConfig.defaultConfig

    fun getNativeAdsConfig(): NativeAdsConfig? = parse(KEY_NATIVE_ADS_CONFIG, NativeAdsConfig::class.java)

    fun getEnhancePresets(): EnhancePresets = parse(KEY_ENHANCE_PRESETS, EnhancePresets::class.java) ?: EnhancePresets()

    fun getRemoveObjectsPresets(): RemoveObjectsPresets =
        parse(KEY_REMOVE_OBJECTS_PRESETS, RemoveObjectsPresets::class.java) ?: RemoveObjectsPresets()

    /** Longest side of the image uploaded for object removal. */
    fun getUploadImageSize(): Int = getRemoveObjectsPresets().uploadImageSize ?: DEFAULT_UPLOAD_IMAGE_SIZE

    fun getRestylePresets(): RestylePresets? = parse(KEY_RESTYLE_PRESETS, RestylePresets::class.java)

    fun getImageSaveConfig(): ImageSaveConfig = parse(KEY_IMAGE_SAVE_CONFIG, ImageSaveConfig::class.java) ?: ImageSaveConfig()

    /** The plans the premium screen lists, with the one to preselect marked isBest. */
    fun premiumPlans(): List<PremiumPlan>? = parse(KEY_PREMIUM_PLANS, Array<PremiumPlan>::class.java)?.toList()

    private fun <T> parse(key: String, type: Class<T>): T? {
        // getString returns an empty string for a key with neither a fetched value nor a default,
        // and that is treated as missing below.
        val json = Firebase.remoteConfig.getString(key)
        if (json.isBlank()) return null
        return try {
            // Fields absent from the JSON keep the class's own initial values. JSON that is
            // literally null parses to null here.
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            Timber.tag("LogService").e(e, "Unable to parse remote config %s", key)
            null
        }
    }

    /** True when [version] is below [minimum], comparing dot-separated numbers ("3.1.0" < "3.10"). */
    private fun isOlder(version: String, minimum: String?): Boolean {
        // No minimum configured means the app is never treated as older.
        if (minimum.isNullOrBlank()) return false
        // A part that is not a number counts as 0, so "3.1.0-beta" compares as 3.1.0.
        val current = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val required = minimum.split('.').map { it.trim().toIntOrNull() ?: 0 }
        // Missing trailing parts count as 0, so "3.1" equals "3.1.0" and is not older.
        for (i in 0 until maxOf(current.size, required.size)) {
            val a = current.getOrElse(i) { 0 }
            val b = required.getOrElse(i) { 0 }
            if (a != b) return a < b
        }
        return false
    }
}

package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of ipinfo.io/json (its own keys): address, country code and time zone.
 */
data class IpInfoModel(
    @SerializedName("ip")
    val ip: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
)

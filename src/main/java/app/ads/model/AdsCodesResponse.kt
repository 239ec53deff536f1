/*
 * Gson envelope that pairs a status string with the ad codes read from the "response" key.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

data class AdsCodesResponse(
    @SerializedName("status") var status: String,
    @SerializedName("response") var codes: AdsCodes

)

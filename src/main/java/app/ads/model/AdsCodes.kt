/*
 * Gson-mapped ad unit ids: a primary and a secondary id for banner, interstitial and native ads,
 * plus a "pub" value, each bound by its JSON key.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

data class AdsCodes(
   @SerializedName("banner") var bannerId: String,
   @SerializedName("banner2") var bannerId2: String,
   @SerializedName("interstitial") var interstitialId: String,
   @SerializedName("interstitial2") var interstitialId2: String,
   @SerializedName("native") var nativeId: String,
   @SerializedName("native2") var nativeId2: String,
   @SerializedName("pub") var pub: String,
)

package app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * The catalogue file wallpapers_information-<versionName>.json: its categories.
 */
data class CategoryList(
    @SerializedName("categories") var categories: ArrayList<Category>,
)

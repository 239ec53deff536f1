package app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * One image of the catalogue; the JSON repeats its category (at least "category_name") in each image.
 */
data class ImageModel(
    @SerializedName("image_name") var image_name: String,
    @SerializedName("category") var category: Category,
)

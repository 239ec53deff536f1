package app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * A category of the catalogue with its images; imagesCount is the number of images.
 */
data class Category(
    @SerializedName("category_name") var category_name: String,
    @SerializedName("category_images") var category_images: ArrayList<ImageModel>,
) {
    /**
     * Computed on each read, so it follows later changes to category_images.
     */
    val imagesCount: Int
        get() = category_images.size
}

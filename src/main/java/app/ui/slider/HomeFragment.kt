package app.ui.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.raltero.bendicionesdebuenosdias.R
import com.raltero.bendicionesdebuenosdias.viewpager.CarouselViewPager

import app.ads.model.ImageModel
import app.ui.adapter.ImagePagerAdapter

import image.target.CategoryHolder

/**
 * The home tab: a carousel of ImageSliderFragment pages over page -1 of CategoryHolder, which this
 * fills with every image of the catalogue, category by category.
 */
class HomeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh list each time the view is made, following the current catalogue category by
        // category.
        val images = ArrayList<ImageModel>()
        for (category in CategoryHolder.instance.categoryList.categories) {
            images.addAll(category.category_images)
        }
        // Stored as page -1, so the full slider opened with category -1 has the carousel's images
        // at the same indices.
        CategoryHolder.instance.recentImages = images
        // childFragmentManager, as the pages live inside this fragment.
        view.findViewById<CarouselViewPager>(R.id.carousel).adapter =
            ImagePagerAdapter(childFragmentManager, images)
    }
}

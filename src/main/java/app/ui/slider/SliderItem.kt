package app.ui.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.raltero.bendicionesdebuenosdias.R
import com.raltero.bendicionesdebuenosdias.utils.Utils

import app.ads.model.ImageModel

/** One page of ImageFullSliderActivity's pager: the image alone, filling the page. */
class SliderItem(private val image: ImageModel) : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept across configuration changes like ImageSliderFragment, as the page has no
        // no-argument constructor to be rebuilt with.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_slider_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skipped when the fragment is detached, as Glide needs a live activity.
        activity?.let {
            // The layout's root must be the ImageView itself, as the view is cast directly.
            Utils.loadImage(image.image_name, view as ImageView, it)
        }
    }
}

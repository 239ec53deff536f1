/*
 * A single page of an image slider. It shows the image at the position held in its arguments,
 * together with that image's category name. It also sets the like button's state from default
 * shared preferences. The init block stores the position before any lifecycle callback runs, and
 * onViewCreated later reads it back to index into the images list. Clicks on the like button and
 * on the page go to listeners built here, so this fragment shows the page but does not handle
 * those actions itself.
 */
package app.ui.slider

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.raltero.bendicionesdebuenosdias.R
import com.raltero.bendicionesdebuenosdias.utils.Utils
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager
import com.like.LikeButton

import app.ads.model.ImageModel

import app.listeners.IndexedClickListener

import app.listeners.LikeListener

import image.target.CategoryHolder

class ImageSliderFragment(
    private val images: ArrayList<ImageModel>,
    position: Int,
) : Fragment() {

    // The position is kept in the arguments, which come back to a page that the framework builds
    // anew through the constructor without arguments; such a page shows the home carousel's
    // images, page -1.
    @Suppress("UNCHECKED_CAST")
    constructor() : this(CategoryHolder.instance.getImages(-1) as ArrayList<ImageModel>, 0)

    init {
        // Putting the position in the arguments, not in a field, means it comes back when the
        // framework recreates the page.
        arguments = Bundle().apply { putInt("position", position) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the instance retained, the images list held by the constructor lives through
        // configuration changes.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_image_slider, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val imageSlider = view.findViewById<RelativeLayout>(R.id.image_slider)
        val imageFromSlider = view.findViewById<ImageView>(R.id.image)
        // The stored position must be a valid index into images, or this throws
        // IndexOutOfBoundsException.
        val image = images[requireArguments().getInt("position")]
        val name = view.findViewById<TextView>(R.id.image_name)
        name.text = image.category.category_name
        // If the fragment has no activity the image is not loaded, but the name and like state are
        // still set.
        activity?.let {
            Utils.loadImage(image.image_name, imageFromSlider, it)
        }
        val like: LikeButton = view.findViewById(R.id.like_button)
        // The key is the image name plus "_boolean", so "a.jpg" reads "a.jpg_boolean"; an image
        // never liked shows as not liked.
        like.isLiked = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance)
            .getBoolean("${image.image_name}_boolean", false)
        like.setOnLikeListener(LikeListener(image, 1))
        imageSlider.setOnClickListener(IndexedClickListener(this, 3))
    }

    companion object {
        const val defaultIndex = 0
    }
}

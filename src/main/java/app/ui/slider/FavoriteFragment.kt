/*
 * Builds the liked list from preferences each time and shows it two per row in an ImageAdapter.
 * The adapter reads the list through CategoryHolder rather than receiving it.
 */
package app.ui.slider

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raltero.bendicionesdebuenosdias.R
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager

import app.ads.model.ImageModel
import app.ui.adapter.ImageAdapter

import image.target.CategoryHolder

/**
 * The favourites tab: the liked images ("<image_name>_boolean" true), kept as page -2 of
 * CategoryHolder. Likes change on other tabs and screens, so the list is filled again each time
 * the tab is resumed; the adapter keeps the same list object.
 */
class FavoriteFragment : Fragment() {

    private var adapter: ImageAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_favorite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is filled before the adapter exists, so the first bind already shows the
        // current likes.
        fillLiked()
        adapter = ImageAdapter(requireActivity(), -2)
        val list = view.findViewById<RecyclerView>(R.id.rv_favorite)
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // This runs each time the tab is selected (the pager resumes only the current page), and
        // also right after the first onViewCreated.
        fillLiked()
        adapter?.notifyDataSetChanged()
    }

    private fun fillLiked() {
        val holder = CategoryHolder.instance
        // The list is created on first use only. Later fills clear it in place, so the adapter's
        // reference stays valid.
        if (holder.featuredImages == null) holder.featuredImages = ArrayList<ImageModel>()
        @Suppress("UNCHECKED_CAST")
        val liked = holder.featuredImages as ArrayList<ImageModel>
        liked.clear()
        val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance)
        for (category in holder.categoryList.categories) {
            for (image in category.category_images) {
                // A missing key counts as not liked. Images keep catalogue order, and a name that
                // appears in two categories is added twice.
                if (prefs.getBoolean("${image.image_name}_boolean", false)) liked.add(image)
            }
        }
    }
}

/*
 * Shows the categories in a vertical list, one CategoryAdapter row per category.
 */
package app.ui.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raltero.bendicionesdebuenosdias.R

import app.ui.adapter.CategoryAdapter

import image.target.CategoryHolder

/**
 * The categories tab: every category of the catalogue, one row each.
 */
class CategoryFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rv_categories)
        list.layoutManager = LinearLayoutManager(context)
        // The adapter reads the list CategoryHolder already holds, so the catalogue must be loaded
        // before this tab's view is created.
        list.adapter = CategoryAdapter(requireActivity(), CategoryHolder.instance.categoryList.categories)
    }
}

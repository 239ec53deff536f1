/*
 * Shows a list of Category objects as rows with a circular thumbnail, the category name and its
 * image count. onCreateViewHolder inflates a row and wraps it in a CategoryViewHolder.
 * onBindViewHolder fills that row from the item at its position and makes the thumbnail open the
 * category through an ItemClickListener of type 0.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.model.Category;

import com.raltero.bendicionesdebuenosdias.R;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.raltero.bendicionesdebuenosdias.utils.Utils;

import image.loader.ImageLoader;
import image.target.AppRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Raw list; each element must be a Category, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    public final List categories;

    public CategoryAdapter(FragmentActivity activity, ArrayList modelCategories) {
        this.activity = activity;
        this.categories = modelCategories;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a recycled holder at the
        // same position; onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Category category = (Category) this.categories.get(position);
        categoryViewHolder.categoryName.setText(category.getCategory_name());
        categoryViewHolder.itemCount.setText(String.valueOf(category.getImagesCount()));
        CircularImageView circularImageView = categoryViewHolder.backgroundImage;
        // Only a category's first image is shown. A category with an empty image list has no
        // thumbnail.
        if (!category.getCategory_images().isEmpty()) {
            String image_name = category.getCategory_images().get(0).getImage_name();
            AppRequestBuilder request;
            // Absolute http or https names are loaded as given.
            if (image_name.startsWith("https://") || image_name.startsWith("http://")) {
                request = (AppRequestBuilder) ImageLoader.with(activity).as(Drawable.class).load(image_name);
            } else {
                // Relative names are resolved inside the app's folder of the storage bucket.
                request = ImageLoader.with(activity).as(Drawable.class).load(Utils.storageReference(activity, image_name));
            }
            // Center-crops the image to fill the circular view.
            request.transform(new CenterCrop()).into(circularImageView);
        }
        // Captures the position bound now; type 0 makes the click open CategoryDetailActivity with
        // this position as the category id.
        circularImageView.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_circled_categories, recyclerView, false);
        return new CategoryViewHolder(view);
    }
}

/*
 * Shows the images of one category as rows with the category name, the image and a like button.
 * The image list is fetched once, in the constructor, from CategoryHolder.instance for the given
 * categoryId, and the item count follows that list. Each bind sets the like button from default
 * shared preferences and makes the image open the full slider through an ItemClickListener of type
 * 1.
 */
package app.ui.adapter;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.model.ImageModel;
import app.listeners.LikeListener;

import com.raltero.bendicionesdebuenosdias.R;
import com.raltero.bendicionesdebuenosdias.utils.Utils;
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager;

import image.target.CategoryHolder;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final int categoryId;
    public final ArrayList images;

    public ImageAdapter(Activity activity, int categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.images = CategoryHolder.instance.getImages(categoryId);
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // One view type per position, so holders are only reused at the same position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ImageModel imageModel = (ImageModel) this.images.get(position);
        imageViewHolder.imageName.setText(imageModel.getCategory().getCategory_name());
        Utils.loadImage(imageModel.getImage_name(), imageViewHolder.imageSlider, this.activity);
        // Type 1 takes the non-category branch of ItemClickListener, which passes this position
        // and categoryId to the slider.
        imageViewHolder.imageSlider.setOnClickListener(new ItemClickListener(this, position, 1));
        // The like flag is keyed by image name plus a suffix, e.g. "a.jpg" gives "a.jpg_boolean";
        // a missing key reads as false.
        String likedKey = imageModel.getImage_name() + "_boolean";
        boolean liked = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance).getBoolean(likedKey, false);
        imageViewHolder.likeButton.setLiked(liked);
        imageViewHolder.likeButton.setOnLikeListener(new LikeListener(imageModel, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_image_layout, recyclerView, false);
        return new ImageViewHolder(view);
    }
}

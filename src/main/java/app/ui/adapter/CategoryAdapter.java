package app.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.f0_2;

import app.ads.model.Category;
import app.ads.model.ImageModel;

import com.raltero.bendicionesdebuenosdias.R;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import image.loader.ImageLoaders;
import image.options.ImageOptions;
import image.target.AppRequestBuilder;
import image.transform.CropTransformation;
import image.transform.ScaleStrategies;
import image.transform.ScaleStrategy;

import java.util.ArrayList;
import java.util.List;

import strings.StringChecks;

/**
 * Shows each category as a circular thumbnail with its name and image count. The list passed in is
 * held directly, not copied.
 */
public final class CategoryAdapter extends f0_2 {
    public final Activity activity;
    public final List categories;

    public CategoryAdapter(w_2 activity, ArrayList modelCategories) {
        this.activity = activity;
        this.categories = modelCategories;
    }

    @Override
    public final int a() {
        return this.categories.size();
    }

    @Override
    public final long b(int position) {
        return position;
    }

    @Override
    public final int c(int position) {
        return position;
    }

    @Override
    public final void f(e1_2 holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Category category = (Category) this.categories.get(position);
        String category_name = category.getCategory_name();
        categoryViewHolder.categoryName.setText(category_name);
        categoryViewHolder.itemCount.setText(String.valueOf(category.getImagesCount()));
        // Only a category's first image is shown. A category with an empty image list throws
        // IndexOutOfBoundsException here.
        String image_name = ((ImageModel) category.getCategory_images().get(0)).getImage_name();
        CircularImageView circularImageView = categoryViewHolder.backgroundImage;
        Activity activity = this.activity;
        ImageOptions request;
        if (StringChecks.startsWith(image_name, "https://") || StringChecks.startsWith(image_name, "http://")) {
            request = ((AppRequestBuilder) ImageLoaders.with(activity).as(Drawable.class)).load(image_name);
        } else {
            // Relative names are resolved inside the app's folder of the storage bucket.
            FirebaseStorage storage = FirebaseStorage.getInstance();
            String string = activity.getResources().getString(R.string.google_storage_bucket);
            StorageReference reference = storage.getReferenceFromUrl("gs://" + string + "/" + activity.getPackageName()).child(image_name);
            request = ((AppRequestBuilder) ImageLoaders.with(activity).as(Drawable.class)).load(reference);
        }
        ScaleStrategy scaleStrategy = ScaleStrategies.DEFAULT;
        AppRequestBuilder appRequestBuilder = (AppRequestBuilder) request.transform(new CropTransformation());
        appRequestBuilder.into(circularImageView);
        // Type 0 makes the click open CategoryDetailActivity with this row's position.
        circularImageView.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    @Override
    public final e1_2 g(RecyclerView recyclerView, int viewType) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_circled_categories, recyclerView, false);
        return new CategoryViewHolder(inflate);
    }
}

package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltero.bendicionesdebuenosdias.R;
import com.like.LikeButton;

/**
 * Holds the name label, image and like button of one image row. Construction throws if these ids
 * refer to other view kinds.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final TextView imageName;
    public final ImageView imageSlider;
    public final LikeButton likeButton;

    public ImageViewHolder(View view) {
        super(view);
        this.imageName = view.findViewById(R.id.image_name);
        this.imageSlider = view.findViewById(R.id.image_slider);
        this.likeButton = view.findViewById(R.id.like_button);
    }
}

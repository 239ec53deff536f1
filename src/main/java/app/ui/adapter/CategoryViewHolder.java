package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltero.bendicionesdebuenosdias.R;
import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Looks up the three child views once per inflated row. These ids must name two TextViews and a
 * CircularImageView; otherwise construction throws.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CircularImageView backgroundImage;
    public final TextView categoryName;
    public final TextView itemCount;

    public CategoryViewHolder(View view) {
        super(view);
        this.categoryName = view.findViewById(R.id.tv_category_name);
        this.itemCount = view.findViewById(R.id.tv_item_count);
        this.backgroundImage = view.findViewById(R.id.background_image);
    }
}

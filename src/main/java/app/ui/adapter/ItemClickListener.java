/*
 * Handles clicks for rows of both CategoryAdapter and ImageAdapter. It keeps the adapter, the
 * bound position and a type that picks which screen to open. The type must match the adapter
 * class, or the cast in onClick throws ClassCastException.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltero.bendicionesdebuenosdias.activities.CategoryDetailActivity;
import com.raltero.bendicionesdebuenosdias.activities.ImageFullSliderActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int type;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (this.type) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                Intent intent = new Intent(categoryAdapter.activity, CategoryDetailActivity.class);
                // The row position itself is sent as "category_id": the third row sends 2.
                intent.putExtra("category_id", position);
                categoryAdapter.activity.startActivity(intent);
                return;
            // Every other type opens ImageFullSliderActivity; the start position and the adapter's
            // categoryId travel inside a Bundle under "data".
            default:
                ImageAdapter imageAdapter = (ImageAdapter) adapter;
                Intent sliderIntent = new Intent(imageAdapter.activity, ImageFullSliderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("selectedPositionImage", position);
                bundle.putInt("category", imageAdapter.categoryId);
                sliderIntent.putExtra("data", bundle);
                imageAdapter.activity.startActivity(sliderIntent);
                return;
        }
    }
}

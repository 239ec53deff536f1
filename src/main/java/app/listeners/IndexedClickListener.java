package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.ImagePagerAdapter;

import com.raltero.bendicionesdebuenosdias.activities.ImageFullSliderActivity;

/**
 * Type 3: a tap on a page of the home carousel (an ImageSliderFragment) opens the full slider at
 * that page of the carousel's images (page -1). The page's position is its index in the
 * carousel's ImagePagerAdapter.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public IndexedClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Any other type does nothing.
        if (type == 3) {
            Fragment fragment = (Fragment) target;
            // The cast holds only while the page's root view sits directly in the carousel's
            // ViewPager.
            ViewPager pager = (ViewPager) fragment.requireView().getParent();
            ImagePagerAdapter adapter = (ImagePagerAdapter) pager.getAdapter();
            Intent intent = new Intent(fragment.requireActivity(), ImageFullSliderActivity.class);
            Bundle bundle = new Bundle();
            // A fragment missing from the adapter's list gives -1 here.
            bundle.putInt("selectedPositionImage", adapter.fragments.indexOf(fragment));
            // -1 selects the carousel's images, page -1 of CategoryHolder, instead of a category.
            bundle.putInt("category", -1);
            intent.putExtra("data", bundle);
            fragment.startActivity(intent);
        }
    }
}

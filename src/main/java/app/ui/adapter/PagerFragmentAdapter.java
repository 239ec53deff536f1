package app.ui.adapter;

import androidx.viewpager2.adapter.e_2;

import compat.CompatActivity;

import java.util.ArrayList;

/**
 * The page count is the size of `items`. The list starts empty, so no pages exist until it is
 * filled.
 */
public final class PagerFragmentAdapter extends e_2 {
    public final ArrayList items;

    public PagerFragmentAdapter(CompatActivity activity) {
        super(activity);
        this.items = new ArrayList();
    }

    @Override
    public final int a() {
        return this.items.size();
    }
}

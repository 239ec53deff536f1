/*
 * Feeds ViewPager2 with fragments that callers place in items. The list starts empty, and
 * createFragment returns the stored instance at the requested position rather than building a new
 * one.
 */
package app.ui.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class PagerFragmentAdapter extends FragmentStateAdapter {
    public final ArrayList items;

    public PagerFragmentAdapter(FragmentActivity activity) {
        super(activity);
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.items.get(position);
    }
}

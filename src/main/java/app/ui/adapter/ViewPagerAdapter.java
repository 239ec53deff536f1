package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The main screen's tabs: fragment i is titled titles[i]. Only the current page is resumed, so a
 * page's onResume runs each time its tab is selected.
 */
public final class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled in step: every fragment needs a title at the same index, or getPageTitle throws.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when no fragment exists for this position yet; after that the
        // FragmentManager's instance is reused.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

package app.listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltero.bendicionesdebuenosdias.R;
import com.raltero.bendicionesdebuenosdias.activities.MainActivity;

/**
 * MainActivity's tabs: the selected tab shows its page, takes the tabIconColor tint and its title
 * (kept in the tab's tag), which also becomes the toolbar title; an unselected tab turns white and
 * loses its text, as MainActivity sets them up.
 */
public final class PageChangeListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;
    public final ViewPager viewPager;

    public PageChangeListener(MainActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    private void tint(TabLayout.Tab tab, int colorId) {
        // A tab without an icon is skipped; only the text and title then change.
        Drawable icon = tab.getIcon();
        if (icon != null) {
            // SRC_IN paints the whole icon in the tint while keeping its shape.
            icon.setColorFilter(ContextCompat.getColor(activity, colorId), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        tint(tab, R.color.tabIconColor);
        // The tag must hold a CharSequence, or this cast throws.
        CharSequence title = (CharSequence) tab.getTag();
        tab.setText(title);
        // getSupportActionBar() returns null when the activity has no action bar set.
        activity.getSupportActionBar().setTitle(title);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        tint(tab, R.color.white);
        tab.setText("");
    }

    /**
     * Reselecting changes nothing, as the page, tint and title are already set.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}

package com.raltero.bendicionesdebuenosdias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.manager.AdManager;
import app.ads.model.AdsCodes;
import app.ads.model.CategoryList;
import app.ui.adapter.ImagePagerAdapter;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.raltero.bendicionesdebuenosdias.activities.AboutUsActivity;
import com.raltero.bendicionesdebuenosdias.activities.CategoryDetailActivity;
import com.raltero.bendicionesdebuenosdias.activities.ImageFullSliderActivity;
import com.raltero.bendicionesdebuenosdias.activities.MainActivity;
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager;

import image.target.CategoryHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's jobs (issue 6), through the app's own activities, fragments and listeners. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String CATALOGUE = ("{'categories':[{'category_name':'Flores','category_images':["
            + "{'image_name':'f1.png','category':{'category_name':'Flores'}},"
            + "{'image_name':'f2.png','category':{'category_name':'Flores'}}]},"
            + "{'category_name':'Sol','category_images':[{'image_name':'s1.png','category':{'category_name':'Sol'}}]}]}")
            .replace('\'', '"');

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private ApplicationManager app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationManager.instance;
        // Storage holds the first image, so a category thumbnail can load.
        File storage = tmp.newFolder();
        System.setProperty("storage.dir", storage.getPath());
        File png = new File(storage, app.getString(R.string.google_storage_bucket) + "/" + app.getPackageName() + "/f1.png");
        png.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", png);
        // What a fresh process has, with the catalogue as SplashActivity puts it in place.
        CategoryHolder.instance.categoryList = new Gson().fromJson(CATALOGUE, CategoryList.class);
        CategoryHolder.instance.recentImages = null;
        CategoryHolder.instance.featuredImages = null;
        AdManager.adUnit = null;
        AdManager.nativeAdLoader = null;
        AdManager.interstitialAd = null;
        AdManager.adRequest = null;
        AdManager.ready = false;
        AdManager.count = 0;
        AdManager.bannerEnabled = AdManager.interstitialEnabled = AdManager.nativeEnabled = AdManager.canShowInt = false;
        AdManager.requestHelpersList.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity main(Integer fragmentId) {
        Intent intent = new Intent(ApplicationManager.instance, MainActivity.class);
        if (fragmentId != null) intent.putExtra("fragment_id", fragmentId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Picks a drawer item as the NavigationView does and returns the activity it started, if any. */
    private static Intent nav(Activity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void mainScreenHasToolbarDrawerThreeTabsAndCarousel() {
        MainActivity activity = main(null);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(activity.getString(R.string.tabbar_home), toolbar.getTitle().toString());
        assertNotNull("drawer toggle on the toolbar", toolbar.getNavigationIcon());
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        assertEquals(3, tabs.getTabCount());
        // The home carousel pages over every image of the catalogue (page -1).
        ViewPager carousel = activity.findViewById(R.id.carousel);
        assertEquals(3, carousel.getAdapter().getCount());
        assertEquals(3, CategoryHolder.instance.getImages(-1).size());
        // A tap on the second page opens the full slider there.
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) ((ImagePagerAdapter) carousel.getAdapter()).fragments.get(1);
        page.requireView().findViewById(R.id.image_slider).performClick();
        Intent slider = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageFullSliderActivity.class.getName(), className(slider));
        Bundle data = slider.getBundleExtra("data");
        assertEquals(-1, data.getInt("category"));
        assertEquals(1, data.getInt("selectedPositionImage"));

        // A selected tab shows its page and names the toolbar; the others lose their text.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertEquals(activity.getString(R.string.tabbar_category), toolbar.getTitle().toString());
        assertEquals(activity.getString(R.string.tabbar_category), tabs.getTabAt(1).getText().toString());
        assertEquals("", tabs.getTabAt(0).getText().toString());

        // "fragment_id" (4, as the other screens send it for favourites) moves to the last tab.
        MainActivity favourites = main(4);
        assertEquals(2, favourites.getViewPager().getCurrentItem());
        assertEquals(favourites.getString(R.string.tabbar_fav),
                ((Toolbar) favourites.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void categoriesTabListsCategoriesAndOpensDetailThenSlider() throws Exception {
        MainActivity activity = main(1);
        RecyclerView categories = list(activity, R.id.rv_categories);
        assertEquals(2, categories.getAdapter().getItemCount());
        View row = categories.getChildAt(0);
        assertEquals("Flores", ((TextView) row.findViewById(R.id.tv_category_name)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_item_count)).getText().toString());
        ImageView thumbnail = row.findViewById(R.id.background_image);
        for (int i = 0; i < 300 && thumbnail.getDrawable() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertNotNull("thumbnail loaded from storage", thumbnail.getDrawable());

        thumbnail.performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), className(detailIntent));
        assertEquals(0, detailIntent.getIntExtra("category_id", -1));

        CategoryDetailActivity detail = start(CategoryDetailActivity.class, detailIntent);
        assertEquals("Flores", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView grid = list(detail, R.id.rv_category);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(1).findViewById(R.id.image_slider).performClick();
        Intent slider = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageFullSliderActivity.class.getName(), className(slider));
        assertEquals(0, slider.getBundleExtra("data").getInt("category"));
        assertEquals(1, slider.getBundleExtra("data").getInt("selectedPositionImage"));
    }

    @Test
    public void likesAreKeptAndFavouritesListThem() {
        Intent intent = new Intent(app, CategoryDetailActivity.class).putExtra("category_id", 0);
        CategoryDetailActivity detail = start(CategoryDetailActivity.class, intent);
        RecyclerView grid = list(detail, R.id.rv_category);
        View firstLike = grid.getChildAt(0).findViewById(R.id.like_button);
        firstLike.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("f1.png_boolean", false));
        firstLike.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("f1.png_boolean", true));
        grid.getChildAt(1).findViewById(R.id.like_button).performClick();

        // A like in the home carousel counts as well.
        MainActivity activity = main(null);
        ViewPager carousel = activity.findViewById(R.id.carousel);
        androidx.fragment.app.Fragment sunPage = (androidx.fragment.app.Fragment) ((ImagePagerAdapter) carousel.getAdapter()).fragments.get(2);
        sunPage.requireView().findViewById(R.id.like_button).performClick();

        activity.getViewPager().setCurrentItem(2);
        idle();
        ArrayList<?> liked = CategoryHolder.instance.getImages(-2);
        assertEquals(2, liked.size());
        assertEquals("f2.png", ((app.ads.model.ImageModel) liked.get(0)).getImage_name());
        assertEquals("s1.png", ((app.ads.model.ImageModel) liked.get(1)).getImage_name());
        assertEquals(2, list(activity, R.id.rv_favorite).getChildCount());
    }

    @Test
    public void favouritesTabIsEmptyWithoutLikes() {
        MainActivity activity = main(4);
        assertEquals(0, list(activity, R.id.rv_favorite).getAdapter().getItemCount());
        assertTrue(CategoryHolder.instance.getImages(-2).isEmpty());
    }

    @Test
    public void drawerItemsOnEveryScreen() {
        MainActivity activity = main(2);
        assertNull(nav(activity, R.id.nav_home));
        assertEquals(0, activity.getViewPager().getCurrentItem());
        assertNull(nav(activity, R.id.nav_favorite));
        assertEquals(2, activity.getViewPager().getCurrentItem());
        assertNotNull("share", nav(activity, R.id.nav_share));
        assertNotNull("rate", nav(activity, R.id.rate_app));
        assertNotNull("more apps", nav(activity, R.id.more_apps));
        assertEquals(AboutUsActivity.class.getName(), className(nav(activity, R.id.about_us)));

        Intent detailIntent = new Intent(app, CategoryDetailActivity.class).putExtra("category_id", 1);
        AboutUsActivity about = start(AboutUsActivity.class, new Intent(app, AboutUsActivity.class));
        for (Activity screen : new Activity[] {start(CategoryDetailActivity.class, detailIntent), about}) {
            assertNotNull("share", nav(screen, R.id.nav_share));
            assertNotNull("rate", nav(screen, R.id.rate_app));
            assertNotNull("more apps", nav(screen, R.id.more_apps));
            Intent favourites = nav(screen, R.id.nav_favorite);
            assertEquals(MainActivity.class.getName(), className(favourites));
            assertEquals(4, favourites.getIntExtra("fragment_id", 0));
            assertFalse(screen.isFinishing());
            assertEquals(MainActivity.class.getName(), className(nav(screen, R.id.nav_home)));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aboutLinksOpenTheBrowser() {
        AboutUsActivity about = start(AboutUsActivity.class, new Intent(app, AboutUsActivity.class));
        about.findViewById(R.id.website).performClick();
        Intent website = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(Uri.parse(about.getString(R.string.website_url)), website.getData());
        about.findViewById(R.id.tos_title).performClick();
        assertEquals(Uri.parse(about.getString(R.string.privacy_url)), shadowOf(about).getNextStartedActivity().getData());
        assertEquals(View.GONE, about.findViewById(R.id.cv_consent).getVisibility());
    }

    /** The ad codes as the splash hands them over: only native ads, which the loader then queues. */
    private MainActivity mainWithNativeAd() {
        AdManager.initialize(new AdsCodes("error", "error", "error", "error", "native-unit", "native-unit", "pub"), app);
        idle();
        assertEquals(1, AdManager.requestHelpersList.size());
        return main(null);
    }

    private static void back(MainActivity activity) {
        activity.onBackPressed();
        idle();
    }

    @Test
    public void backShowsExitConfirmationWithNativeAdAndCancelHidesIt() {
        MainActivity activity = mainWithNativeAd();
        back(activity);
        View confirm = activity.findViewById(R.id.confirmExitLayout);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        FrameLayout frame = activity.findViewById(R.id.frame_exit_native_ad);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("native-unit", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        activity.findViewById(R.id.btnCancelExit).performClick();
        assertEquals(View.GONE, confirm.getVisibility());
        assertFalse(activity.isFinishing());
        back(activity);
        activity.findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceShowsOneAdView() {
        MainActivity activity = mainWithNativeAd();
        back(activity);
        back(activity);
        ViewGroup frame = activity.findViewById(R.id.frame_exit_native_ad);
        assertEquals(1, frame.getChildCount());
        assertEquals(View.VISIBLE, frame.getVisibility());
    }
}

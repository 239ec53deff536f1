/*
 * Drives MainActivity, CategoryDetailActivity and AboutUsActivity under Robolectric and checks
 * what each screen shows and which activity it starts. Every screen comes up through start, which
 * runs the whole setup lifecycle and then idles the main looper. After that, tests read views by
 * id and take the intents that the activity shadow recorded. setUp puts TestApp.catalogue() into
 * CategoryHolder before each test, so every category position, image name and count asserted here
 * comes from that catalogue. Likes are read back from the default shared preferences, and ad state
 * from AdManager's static fields.
 */
package com.raltero.bendicionesdebuenosdias;

import static com.raltero.bendicionesdebuenosdias.TestApp.await;
import static com.raltero.bendicionesdebuenosdias.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.manager.AdManager;
import app.ads.model.AdsCodes;
import app.ads.model.Category;
import app.ads.model.ImageModel;
import app.ui.adapter.ImagePagerAdapter;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.raltero.bendicionesdebuenosdias.activities.AboutUsActivity;
import com.raltero.bendicionesdebuenosdias.activities.CategoryDetailActivity;
import com.raltero.bendicionesdebuenosdias.activities.ImageFullSliderActivity;
import com.raltero.bendicionesdebuenosdias.activities.MainActivity;
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager;

import image.target.CategoryHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen: tabs, categories, likes, favourites, drawer, about and exit, through the app's activities. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * JUnit applies this rule around each test. The tests below assume that no likes or ad state
     * carry over from an earlier test; for example, favouritesTabIsEmptyWithoutLikes expects zero
     * items.
     */
    @Rule public final TestApp fresh = new TestApp();
    /**
     * The application singleton serves as the context for intents, strings, preferences and the
     * package name.
     */
    private final ApplicationManager app = ApplicationManager.instance;

    @Before
    public void setUp() {
        // The catalogue is replaced before any activity starts, so every screen reads it.
        // emptyCategoryIsListedWithoutThumbnail appends to this same list object before it starts
        // MainActivity.
        CategoryHolder.instance.categoryList = TestApp.catalogue();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible in turn, so the returned
        // activity is already on screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work that setup posted to the main looper, so it finishes before the caller
        // looks at any view.
        idle();
        return activity;
    }

    /** MainActivity as the splash opens it (fragmentId -1) or as the other screens do, with "fragment_id". */
    private MainActivity main(int fragmentId) {
        Intent intent = new Intent(app, MainActivity.class);
        // A negative id adds no extra. Any other id goes in as "fragment_id": 1 opens the
        // categories tab, and 4 opens favourites, which is tab index 2.
        return start(MainActivity.class, fragmentId < 0 ? intent : intent.putExtra("fragment_id", fragmentId));
    }

    /** A page of the home carousel. */
    private static View page(MainActivity activity, int position) {
        ViewPager carousel = activity.findViewById(R.id.carousel);
        // requireView throws if the page fragment has no view yet, which is why callers only reach
        // pages after start has idled.
        return ((Fragment) ((ImagePagerAdapter) carousel.getAdapter()).fragments.get(position)).requireView();
    }

    /** A list laid out on a phone-sized area, so its rows are bound. */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // The exact 480 by 2000 pixel spec leaves room for every row of the small test catalogue,
        // so getChildAt(i) finds row i.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // Layout has to follow measure; it is the layout pass that creates and binds the child
        // rows.
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** Picks a drawer item as the NavigationView does; returns what it started, if anything. */
    private static Intent nav(Activity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // getNextStartedActivity consumes the recorded intent, so each call sees only what this
        // item started. null means the item started nothing, as when MainActivity switches its own
        // tabs.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainHasToolbarDrawerTabsAndCarousel() {
        // An id of -1 sends no extra, so the home tab is current.
        MainActivity activity = main(-1);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(app.getString(R.string.tabbar_home), toolbar.getTitle().toString());
        assertNotNull("drawer toggle", toolbar.getNavigationIcon());
        // The three tabs are home, categories and favourites, at indexes 0, 1 and 2.
        assertEquals(3, tabs.getTabCount());
        // The carousel pages over every image (page -1); a tap on a page opens the full slider there.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.carousel)).getAdapter().getCount());
        // The click goes to the image view inside page 2, the last page, not to the page's root
        // view.
        page(activity, 2).findViewById(R.id.image_slider).performClick();
        Intent slider = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageFullSliderActivity.class.getName(), slider.getComponent().getClassName());
        Bundle data = slider.getBundleExtra("data");
        // The slider receives a category (-1 here) and an index into that category's list.
        // Resolving both through CategoryHolder.getImages must give the image that the tapped page
        // showed, s1.png.
        assertEquals("s1.png", ((ImageModel) CategoryHolder.instance.getImages(data.getInt("category"))
                .get(data.getInt("selectedPositionImage"))).getImage_name());

        // A selected tab shows its page and names the toolbar; the others lose their text.
        tabs.getTabAt(1).select();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertEquals(app.getString(R.string.tabbar_category), toolbar.getTitle().toString());
        assertEquals(app.getString(R.string.tabbar_category), tabs.getTabAt(1).getText().toString());
        // Only the selected tab keeps a label; tab 0 now has empty text rather than null.
        assertEquals("", tabs.getTabAt(0).getText().toString());
        // "fragment_id" 4, as the other screens send it for favourites, moves to the last tab.
        assertEquals(2, main(4).getViewPager().getCurrentItem());
    }

    @Test
    public void categoriesTabOpensDetailThenSlider() throws Exception {
        // A "fragment_id" of 1 opens the categories tab directly.
        MainActivity activity = main(1);
        RecyclerView categories = list(activity, R.id.rv_categories);
        assertEquals(2, categories.getAdapter().getItemCount());
        View row = categories.getChildAt(0);
        assertEquals("Flores", ((TextView) row.findViewById(R.id.tv_category_name)).getText().toString());
        // The count label is the number of images in the category, written as a string.
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_item_count)).getText().toString());
        ImageView thumbnail = row.findViewById(R.id.background_image);
        // The thumbnail is set later than the row is bound, so the test waits until it has a
        // drawable before clicking it.
        await(() -> thumbnail.getDrawable() != null);

        thumbnail.performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        // The detail screen learns which category to show from its row position, 0 for the first
        // row.
        assertEquals(0, detailIntent.getIntExtra("category_id", -1));
        // The detail activity is started from the recorded intent, so it gets exactly the extras
        // the tap put in.
        CategoryDetailActivity detail = start(CategoryDetailActivity.class, detailIntent);
        assertEquals("Flores", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView grid = list(detail, R.id.rv_category);
        assertEquals(2, grid.getAdapter().getItemCount());
        // This is the second grid cell, so the slider must open on category 0 at position 1, the
        // cell's index.
        grid.getChildAt(1).findViewById(R.id.image_slider).performClick();
        Intent slider = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageFullSliderActivity.class.getName(), slider.getComponent().getClassName());
        assertEquals(0, slider.getBundleExtra("data").getInt("category"));
        assertEquals(1, slider.getBundleExtra("data").getInt("selectedPositionImage"));
    }

    @Test
    public void emptyCategoryIsListedWithoutThumbnail() {
        // The new category goes in at index 2 with no images, before MainActivity reads the list.
        CategoryHolder.instance.categoryList.getCategories().add(new Category("Vacía", new ArrayList<>()));
        MainActivity activity = main(1);
        View row = list(activity, R.id.rv_categories).getChildAt(2);
        assertEquals("Vacía", ((TextView) row.findViewById(R.id.tv_category_name)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_item_count)).getText().toString());
        // With no image there is nothing to load, so the row binds its text and leaves the
        // thumbnail empty.
        assertNull(((ImageView) row.findViewById(R.id.background_image)).getDrawable());
    }

    @Test
    public void carouselPagesComeBackWhenTheSystemRecreatesMain() {
        Intent intent = new Intent(app, MainActivity.class);
        // setup followed by idle builds the carousel pages before any state is saved.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        Bundle state = new Bundle();
        // The state is saved, and then the activity is taken down through pause, stop and destroy
        // in that order.
        first.saveInstanceState(state).pause().stop().destroy();
        // No retained fragments: the framework builds every page anew from the saved state.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, intent).setup(state).get();
        idle();
        // This read works only if page 2's fragment view was recreated and bound again in the new
        // activity.
        assertEquals("Sol", ((TextView) page(again, 2).findViewById(R.id.image_name)).getText().toString());
    }

    @Test
    public void likesAreKeptAndFavouritesListThem() {
        // Category 0 is opened directly, as a tap on the first categories row does.
        CategoryDetailActivity detail = start(CategoryDetailActivity.class,
                new Intent(app, CategoryDetailActivity.class).putExtra("category_id", 0));
        RecyclerView grid = list(detail, R.id.rv_category);
        // A like is stored under the image name followed by "_boolean"; cell 0 shows f1.png.
        View firstLike = grid.getChildAt(0).findViewById(R.id.like_button);
        firstLike.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("f1.png_boolean", false));
        firstLike.performClick();
        // Two clicks toggle the like off again. The first read defaults to false and the second to
        // true, so each check fails if the key was never written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("f1.png_boolean", true));
        // Cell 1 is f2.gif, and its like stays on.
        grid.getChildAt(1).findViewById(R.id.like_button).performClick();
        // A like in the home carousel counts as well.
        MainActivity activity = main(-1);
        // Carousel page 2 shows s1.png, so the liked images are now f2.gif and s1.png.
        page(activity, 2).findViewById(R.id.like_button).performClick();

        // Favourites is page 2. It is shown only after the likes are made, and idle lets its page
        // be built.
        activity.getViewPager().setCurrentItem(2);
        idle();
        assertEquals(2, list(activity, R.id.rv_favorite).getChildCount());
        // Category -2 yields the liked images. f1.png is absent because it was liked and then
        // unliked.
        List<?> liked = CategoryHolder.instance.getImages(-2);
        assertEquals("f2.gif", ((ImageModel) liked.get(0)).getImage_name());
        assertEquals("s1.png", ((ImageModel) liked.get(1)).getImage_name());
    }

    @Test
    public void favouritesTabIsEmptyWithoutLikes() {
        // "fragment_id" 4 lands on favourites, and with no stored likes its adapter has no items.
        assertEquals(0, list(main(4), R.id.rv_favorite).getAdapter().getItemCount());
    }

    @Test
    public void drawerItemsOnEveryScreen() {
        // The screen starts on tab 2, so the later move to tab 0 by nav_home can be seen.
        MainActivity main = main(2);
        // The three screens that carry the drawer: main, the detail screen for category 1, and
        // about.
        Activity[] screens = {main,
                start(CategoryDetailActivity.class, new Intent(app, CategoryDetailActivity.class).putExtra("category_id", 1)),
                start(AboutUsActivity.class, new Intent(app, AboutUsActivity.class))};
        for (Activity screen : screens) {
            // Share is wrapped in a chooser. The text of the inner intent must contain the app's
            // package name.
            Intent share = nav(screen, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
            // Rate opens a market: URI, and more apps opens an https page.
            assertEquals("market", nav(screen, R.id.rate_app).getData().getScheme());
            assertEquals("https", nav(screen, R.id.more_apps).getData().getScheme());
        }
        // About opens AboutUsActivity from main and from the detail screen.
        assertEquals(AboutUsActivity.class.getName(), nav(main, R.id.about_us).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), nav(screens[1], R.id.about_us).getComponent().getClassName());
        // MainActivity moves between its own tabs; the other screens open it (at favourites: "fragment_id" 4).
        assertNull(nav(main, R.id.nav_home));
        assertEquals(0, main.getViewPager().getCurrentItem());
        assertNull(nav(main, R.id.nav_favorite));
        assertEquals(2, main.getViewPager().getCurrentItem());
        // On the detail and about screens, favourites starts MainActivity with "fragment_id" 4 and
        // leaves the screen open. Home also starts MainActivity, but finishes the screen.
        for (Activity screen : new Activity[] {screens[1], screens[2]}) {
            assertEquals(4, nav(screen, R.id.nav_favorite).getIntExtra("fragment_id", 0));
            // isFinishing is checked before nav_home, so the finish can only come from home and
            // not from favourites.
            assertFalse(screen.isFinishing());
            assertEquals(MainActivity.class.getName(), nav(screen, R.id.nav_home).getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aboutLinksOpenTheBrowser() {
        AboutUsActivity about = start(AboutUsActivity.class, new Intent(app, AboutUsActivity.class));
        about.findViewById(R.id.website).performClick();
        Intent website = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        // Both links use ACTION_VIEW with URLs taken from string resources, so the test reads the
        // expected URLs from there.
        assertEquals(Uri.parse(app.getString(R.string.website_url)), website.getData());
        // The privacy link sits on the terms title view.
        about.findViewById(R.id.tos_title).performClick();
        assertEquals(Uri.parse(app.getString(R.string.privacy_url)), shadowOf(about).getNextStartedActivity().getData());
    }

    @Test
    public void interstitialLoadedAfterTheThirdScreenShowsOnTheNext() {
        // Only the interstitial slots carry a unit id. The other slots are "error", which, as
        // SplashStartTest shows for native, leaves that kind of ad disabled.
        AdManager.initialize(new AdsCodes("error", "error", "int-unit", "int-unit", "error", "error", "pub"), app);
        // The first open counts to 3 before the interstitial has loaded.
        main(-1);
        // The interstitial has loaded by the end of the first open.
        assertNotNull(AdManager.interstitialAd);
        Object loaded = AdManager.interstitialAd;
        // Opening the next screen shows the loaded ad. After that the counter is back at 0 and a
        // different ad object is held.
        start(AboutUsActivity.class, new Intent(app, AboutUsActivity.class));
        assertEquals(0, AdManager.count);
        assertNotSame("the next ad is loaded once this one is shown", loaded, AdManager.interstitialAd);
    }

    @Test
    public void backShowsExitConfirmationWithOneNativeAd() {
        // The ad codes as the splash hands them over: only native ads, which the loader queues.
        AdManager.initialize(new AdsCodes("error", "error", "error", "error", "native-unit", "native-unit", "pub"), app);
        MainActivity activity = main(-1);
        View confirm = activity.findViewById(R.id.confirmExitLayout);
        ViewGroup frame = activity.findViewById(R.id.frame_exit_native_ad);
        // Back does not finish the activity; it shows the exit confirmation instead.
        activity.onBackPressed();
        // Lets the native ad fill the frame before the test reads it.
        idle();
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // The frame's headline view holds "native-unit", the unit id given to initialize above.
        assertEquals("native-unit", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        activity.findViewById(R.id.btnCancelExit).performClick();
        assertEquals(View.GONE, confirm.getVisibility());
        // Cancel hides the confirmation and keeps the activity running.
        assertFalse(activity.isFinishing());
        // Back again: the next queued ad takes the place of the first.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, frame.getVisibility());
        // The frame has one child only, so the new ad replaces the old view instead of being added
        // beside it.
        assertEquals(1, frame.getChildCount());
        activity.findViewById(R.id.btnExit).performClick();
        // Exit finishes the activity.
        assertTrue(activity.isFinishing());
    }
}

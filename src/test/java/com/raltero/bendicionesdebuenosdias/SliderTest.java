/*
 * Opens ImageFullSliderActivity on page -1 and works its buttons. It then checks the views, the
 * stored likes, the wallpaper flags, the MediaStore inserts and the share chooser. setUp loads the
 * catalogue and copies all its images into recentImages, which the slider shows for category -1.
 * open then runs the main looper for a simulated second. Results that come later are awaited by
 * polling for their toast, drawable or started intent. The nested Wallpapers shadow takes the
 * place of WallpaperManager.setBitmap and records the flags of each call.
 */
package com.raltero.bendicionesdebuenosdias;

import static com.raltero.bendicionesdebuenosdias.TestApp.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ads.model.Category;
import app.ads.model.ImageModel;

import com.raltero.bendicionesdebuenosdias.activities.ImageFullSliderActivity;
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager;

import image.target.CategoryHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The full-screen slider: pages, like, panel, back, wallpaper, save and share. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SliderTest.Wallpapers.class)
public class SliderTest {
    /**
     * Records the flags of each WallpaperManager.setBitmap with a bitmap. Robolectric 4.18.1's own
     * ShadowWallpaperManager names android.app.wallpaper.WallpaperDescription (SDK 36), which
     * android-all 15 (SDK 35) lacks, so WallpaperManager can't even load with it.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * The list is static and so shared across tests; setsWallpaperForChosenScreen clears it
         * before each click.
         */
        static final List<Integer> SET = new ArrayList<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
            // Only calls that pass a bitmap are recorded. Returning 1 tells the caller the
            // wallpaper was set.
            if (bitmap != null) SET.add(which);
            return 1;
        }
    }

    @Rule public final TestApp fresh = new TestApp();
    private final ApplicationManager app = ApplicationManager.instance;
    /**
     * All catalogue images in one flat list, in category order. Tests may append to it before
     * opening the slider.
     */
    private final ArrayList<ImageModel> images = new ArrayList<>();

    /** As the splash and the home tab put them: the catalogue, and all its images as page -1. */
    @Before
    public void setUp() {
        CategoryHolder.instance.categoryList = TestApp.catalogue();
        for (Category category : CategoryHolder.instance.categoryList.getCategories()) {
            // Images go in category by category, keeping their order within each category, so
            // Flores' f1.png and f2.gif land at indexes 0 and 1.
            images.addAll(category.getCategory_images());
        }
        // The list object itself is assigned, not a copy, so saveWritesMediaStoreRows can append a
        // fourth image before open.
        CategoryHolder.instance.recentImages = images;
    }

    /** Opens the slider on page -1 at position, as a tap on the home carousel does. */
    private ImageFullSliderActivity open(int position) {
        Bundle data = new Bundle();
        // Category -1 selects recentImages.
        data.putInt("category", -1);
        data.putInt("selectedPositionImage", position);
        Intent intent = new Intent(app, ImageFullSliderActivity.class).putExtra("data", data);
        ImageFullSliderActivity activity = Robolectric.buildActivity(ImageFullSliderActivity.class, intent).setup().get();
        // Advances the main looper by one simulated second, so work posted with a delay at start
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void opensAtChosenImage() throws Exception {
        ImageFullSliderActivity activity = open(1);
        // There are three images in all.
        assertEquals(3, activity.viewPager.getAdapter().getItemCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        await(() -> {
            // The fragment adapter tags each page "f" followed by its item id, so "f1" is page 1.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f1");
            return page != null && page.getView() != null && ((ImageView) page.getView()).getDrawable() != null;
        });
    }

    @Test
    public void categoryAndLikeFollowPage() {
        // commit writes the like synchronously, so it is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("f1.png_boolean", true).commit();
        ImageFullSliderActivity activity = open(2);
        // Page 2 belongs to Sol, and no like is stored for its image.
        assertEquals("Sol", activity.categoryName.getText().toString());
        assertFalse(activity.likeButton.isLiked());
        // Passing false turns off smooth scrolling, so the page change and its callbacks happen at
        // once.
        activity.viewPager.setCurrentItem(0, false);
        assertEquals("Flores", activity.categoryName.getText().toString());
        // Page 0 shows f1.png, which was liked above.
        assertTrue(activity.likeButton.isLiked());
        activity.likeButton.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("f1.png_boolean", true));
    }

    @Test
    public void upArrowSlidesPanel() {
        ImageFullSliderActivity activity = open(0);
        activity.upArrow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first tap hides the panel once its animation has run.
        assertEquals(View.GONE, activity.slideView.getVisibility());
        activity.upArrow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.slideView.getVisibility());
        // The second tap shows the panel again, with its height back at wrap_content.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.slideView.getLayoutParams().height);
    }

    @Test
    public void backLeaves() {
        ImageFullSliderActivity activity = open(0);
        activity.backArrow.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setsWallpaperForChosenScreen() throws Exception {
        ImageFullSliderActivity activity = open(0);
        // Dialog items 0, 1 and 2 map to the home screen, the lock screen and both screens.
        int[] flags = {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK,
                WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK};
        for (int screen = 0; screen < 3; screen++) {
            Wallpapers.SET.clear();
            // Both are reset each round, so the await and the list check see only this click's
            // toast and flags.
            ShadowToast.reset();
            activity.setWallpaperButton.performClick();
            // Picks item number screen in the choice dialog that the button opened.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(screen);
            await(() -> ShadowToast.showedToast(app.getString(R.string.wallpaper_set)));
            assertEquals(List.of(flags[screen]), Wallpapers.SET);
        }
    }

    /** A stored name is saved as JPEG, a GIF as its own bytes, a URL (here a local server) as PNG. */
    @Test
    public void saveWritesMediaStoreRows() throws Exception {
        // try-with-resources shuts the server down at the end.
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                public MockResponse dispatch(RecordedRequest request) {
                    // Every request receives the same PNG bytes.
                    return new MockResponse().setBody(new Buffer().write(TestApp.PNG));
                }
            });
            // A fourth image on page 3 whose name is a URL on the local server; it is in the same
            // category as the first image.
            images.add(new ImageModel(server.url("/c.png").toString(), images.get(0).getCategory()));
            ImageFullSliderActivity activity = open(0);
            ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
            List<ByteArrayOutputStream> rows = new ArrayList<>();
            // The pages used are 0 (a stored PNG name), 1 (a GIF) and 3 (the URL).
            for (int page : new int[] {0, 1, 3}) {
                rows.add(new ByteArrayOutputStream());
                // The registered URIs end in 1, 2 and 3, one per round, matching the rows the
                // shadow resolver hands out for the three inserts in order. Each save therefore
                // writes into its own buffer.
                resolver.registerOutputStream(Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + rows.size()), rows.get(rows.size() - 1));
                activity.viewPager.setCurrentItem(page, false);
                activity.saveButton.performClick();
                // Waits for the toast from this save, one toast per save, so the next round starts
                // only after this save is done.
                await(() -> ShadowToast.shownToastCount() == rows.size());
                assertEquals(app.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
            }
            List<String> types = new ArrayList<>();
            // There is one insert per save, in order, and its mime_type shows the format that was
            // chosen.
            resolver.getInsertStatements().forEach(insert -> types.add(insert.getContentValues().getAsString("mime_type")));
            assertEquals(List.of("image/jpeg", "image/gif", "image/png"), types);
            // JPEG and PNG output is re-encoded, so only its size is checked, while the GIF must
            // match byte for byte.
            assertTrue(rows.get(0).size() > 0);
            assertArrayEquals(TestApp.GIF, rows.get(1).toByteArray());
            assertTrue(rows.get(2).size() > 0);
        }
    }

    @Test
    public void saveShowsErrorWhenInsertFails() throws Exception {
        // Registers a media provider whose insert returns null, so the save gets no row to write
        // into.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        ImageFullSliderActivity activity = open(0);
        activity.saveButton.performClick();
        await(() -> ShadowToast.showedToast(app.getString(R.string.error_store_image_title)));
    }

    /** A PNG page is shared as cache/image.png, a GIF page as cache/image.gif with its own bytes. */
    @Test
    public void shareWritesCacheFileAndOpensChooser() throws Exception {
        ImageFullSliderActivity activity = open(0);
        for (String type : new String[] {"png", "gif"}) {
            // Page 0 is a PNG and page 1 is a GIF.
            activity.viewPager.setCurrentItem(type.equals("png") ? 0 : 1, false);
            activity.shareButton.performClick();
            // peek waits without consuming the intent; the next line takes it.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/" + type, send.getType());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The stream is a content URI under the app's ".provider" authority rather than a file
            // path.
            assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        }
        assertTrue(new File(activity.getCacheDir(), "image.png").length() > 0);
        // Both files stay in the cache directory after sharing, and the GIF is copied byte for
        // byte.
        assertArrayEquals(TestApp.GIF, Files.readAllBytes(new File(activity.getCacheDir(), "image.gif").toPath()));
    }
}

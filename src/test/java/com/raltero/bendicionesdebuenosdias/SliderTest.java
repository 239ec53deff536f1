package com.raltero.bendicionesdebuenosdias;

import static android.os.Looper.getMainLooper;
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
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ads.model.Category;
import app.ads.model.ImageModel;

import com.bumptech.glide.Glide;
import com.raltero.bendicionesdebuenosdias.activities.ImageFullSliderActivity;

import image.target.CategoryHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The full-screen slider: pages, panel, back, wallpaper, save and share (issue 7). */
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
        static final List<Integer> SET = new ArrayList<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
            if (bitmap != null) SET.add(which);
            return 1;
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final byte[] GIF = Base64.getDecoder().decode(
            "R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");
    private static final Uri ROW = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        System.setProperty("storage.dir", tmp.getRoot().getPath());
        File dir = new File(tmp.getRoot(), "bendicionesdebuenosdias.appspot.com/com.raltero.bendicionesdebuenosdias");
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "a.png").toPath(), PNG);
        Files.write(new File(dir, "b.gif").toPath(), GIF);
        CategoryHolder.instance.recentImages = new ArrayList<>(List.of(image("a.png", "Lunes"), image("b.gif", "Martes")));
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static ImageModel image(String name, String category) {
        return new ImageModel(name, new Category(category, new ArrayList<>()));
    }

    /** Opens the slider on the recent images (page -1) at position, as HomeFragment does. */
    private static ImageFullSliderActivity open(int position) {
        Bundle data = new Bundle();
        data.putInt("category", -1);
        data.putInt("selectedPositionImage", position);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageFullSliderActivity.class).putExtra("data", data);
        ImageFullSliderActivity activity = Robolectric.buildActivity(ImageFullSliderActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Glide loads on its own threads and delivers on the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void opensAtChosenImage() throws Exception {
        ImageFullSliderActivity activity = open(1);
        assertEquals(2, activity.viewPager.getAdapter().getItemCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        await(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f1");
            return page != null && page.getView() != null && ((ImageView) page.getView()).getDrawable() != null;
        });
    }

    @Test
    public void categoryAndLikeFollowPage() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("a.png_boolean", true).commit();
        ImageFullSliderActivity activity = open(1);
        assertEquals("Martes", activity.categoryName.getText().toString());
        assertFalse(activity.likeButton.isLiked());
        activity.viewPager.setCurrentItem(0, false);
        shadowOf(getMainLooper()).idle();
        assertEquals("Lunes", activity.categoryName.getText().toString());
        assertTrue(activity.likeButton.isLiked());
    }

    @Test
    public void upArrowSlidesPanel() {
        ImageFullSliderActivity activity = open(0);
        activity.upArrow.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.slideView.getVisibility());
        activity.upArrow.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.slideView.getVisibility());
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
        int[] flags = {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK,
                WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK};
        for (int screen = 0; screen < 3; screen++) {
            Wallpapers.SET.clear();
            ShadowToast.reset();
            activity.setWallpaperButton.performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(screen);
            await(() -> ShadowToast.showedToast("Fondo de pantalla establecido"));
            assertEquals(List.of(flags[screen]), Wallpapers.SET);
        }
    }

    /** A storage name is saved as JPEG, a URL (here a local server) as PNG. */
    @Test
    public void saveWritesMediaStoreRow() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(new Buffer().write(PNG));
            }
        });
        CategoryHolder.instance.recentImages.add(image(server.url("/c.png").toString(), "Lunes"));
        ImageFullSliderActivity activity = open(0);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream(), png = new ByteArrayOutputStream();
        resolver.registerOutputStream(ROW, jpeg);
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2"), png);
        activity.saveButton.performClick();
        await(() -> ShadowToast.showedToast("Imagen guardada"));
        activity.viewPager.setCurrentItem(2, false);
        activity.saveButton.performClick();
        await(() -> resolver.getInsertStatements().size() == 2 && png.size() > 0);
        server.shutdown();
        assertEquals("image/jpeg", resolver.getInsertStatements().get(0).getContentValues().get("mime_type"));
        assertEquals("image/png", resolver.getInsertStatements().get(1).getContentValues().get("mime_type"));
        assertTrue(jpeg.size() > 0);
    }

    @Test
    public void saveGifWritesItsBytes() throws Exception {
        ImageFullSliderActivity activity = open(1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(ROW, out);
        activity.saveButton.performClick();
        await(() -> ShadowToast.showedToast("Imagen guardada"));
        assertEquals("image/gif", shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues().get("mime_type"));
        assertArrayEquals(GIF, out.toByteArray());
    }

    @Test
    public void saveShowsErrorWhenInsertFails() throws Exception {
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
        await(() -> ShadowToast.showedToast("No se pudo guardar la imagen"));
    }

    @Test
    public void shareWritesCacheFileAndOpensChooser() throws Exception {
        ImageFullSliderActivity activity = open(0);
        activity.shareButton.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.raltero.bendicionesdebuenosdias.provider", stream.getAuthority());
        assertTrue(new File(activity.getCacheDir(), "image.png").length() > 0);
    }
}

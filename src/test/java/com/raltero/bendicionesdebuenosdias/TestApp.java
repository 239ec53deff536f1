package com.raltero.bendicionesdebuenosdias;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.ads.manager.AdManager;
import app.ads.model.CategoryList;

import com.bumptech.glide.Glide;
import com.raltero.bendicionesdebuenosdias.utils.Utils;
import com.google.gson.Gson;
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager;

import image.target.CategoryHolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.rules.TemporaryFolder;

/**
 * The tests' rule: the static state a fresh process has, the storage stand-in on a temporary folder
 * holding the catalogue's three images, and the system properties cleared after each test.
 */
final class TestApp extends TemporaryFolder {
    /** The catalogue file's shape: Flores (a PNG and a GIF) and Sol (a PNG). */
    static final String CATALOGUE = ("{'categories':[{'category_name':'Flores','category_images':["
            + "{'image_name':'f1.png','category':{'category_name':'Flores'}},"
            + "{'image_name':'f2.gif','category':{'category_name':'Flores'}}]},"
            + "{'category_name':'Sol','category_images':[{'image_name':'s1.png','category':{'category_name':'Sol'}}]}]}")
            .replace('\'', '"');
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");

    @Override
    protected void before() throws Throwable {
        super.before();
        // Statics outlive a test within one run, so each is reset to what a fresh process starts
        // with.
        Utils.adStepDone = Utils.wallpapersReady = false;
        Utils.splashActivity = null;
        AdManager.adUnit = null;
        AdManager.nativeAdLoader = null;
        AdManager.interstitialAd = null;
        AdManager.adRequest = null;
        AdManager.count = 0;
        AdManager.ready = AdManager.bannerEnabled = AdManager.interstitialEnabled = AdManager.nativeEnabled
                = AdManager.canShowInt = false;
        AdManager.nativeAdQueue.clear();
        CategoryHolder.instance.categoryList = null;
        CategoryHolder.instance.recentImages = CategoryHolder.instance.featuredImages = null;
        // Drops the Glide singleton, so the next use builds a new instance rather than one from an
        // earlier test.
        Glide.tearDown();
        // Must be set before the store calls below, which read it to find the root.
        System.setProperty("storage.dir", getRoot().getPath());
        store("f1.png", PNG);
        store("f2.gif", GIF);
        store("s1.png", PNG);
    }

    @Override
    protected void after() {
        // Cleared before the folder is deleted, so no later test finds a path to it.
        System.clearProperty("storage.dir");
        System.clearProperty("ads.codes.url");
        super.after();
    }

    /** The catalogue as SplashActivity puts it in place. */
    static CategoryList catalogue() {
        return new Gson().fromJson(CATALOGUE, CategoryList.class);
    }

    /** A file in the app's storage folder: gs://<bucket>/<package>/<name>. */
    static void store(String name, byte[] bytes) throws IOException {
        ApplicationManager app = ApplicationManager.instance;
        // For f1.png: <root>/<bucket>/<package>/f1.png; the two folders are created first because
        // a new root is empty.
        File file = new File(System.getProperty("storage.dir"),
                app.getString(R.string.google_storage_bucket) + "/" + app.getPackageName() + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper, where background threads deliver, until done holds: at most 5 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds with a 10 ms sleep each is about 5 s; the assert fails if done is still
        // false.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}

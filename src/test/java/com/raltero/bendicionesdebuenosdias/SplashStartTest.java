package com.raltero.bendicionesdebuenosdias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;



import app.ads.manager.AdManager;
import com.bumptech.glide.c_2;
import com.raltero.bendicionesdebuenosdias.activities.MainActivity;
import image.target.CategoryHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start job: ad codes, consent and the catalogue, from SplashActivity to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    static final String CATALOGUE = "{\"categories\":[{\"category_name\":\"Flores\",\"category_images\":"
            + "[{\"image_name\":\"a.jpg\",\"category\":{\"category_name\":\"Flores\"}}]}]}";
    static final String CODES = "{\"status\":\"ok\",\"response\":{\"banner\":\"b1\",\"banner2\":\"b\","
            + "\"interstitial\":\"%s\",\"interstitial2\":\"i\",\"native\":\"error\",\"native2\":\"n\",\"pub\":\"p\"}}";

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final MockWebServer server = new MockWebServer();
    SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        // What a fresh process would have.
        c_2.k = false;
        c_2.j_3 = false;
        c_2.l = null;
        AdManager.adUnit = null;
        AdManager.nativeAdLoader = null;
        AdManager.interstitialAd = null;
        AdManager.adRequest = null;
        AdManager.ready = false;
        AdManager.count = 0;
        AdManager.bannerEnabled = AdManager.interstitialEnabled = AdManager.nativeEnabled = false;
        AdManager.canShowInt = false;
        AdManager.requestHelpersList.clear();
        CategoryHolder.instance.categoryList = null;
        server.start();
        System.setProperty("ads.codes.url", server.url("/codes").toString());
        System.setProperty("storage.dir", tmp.getRoot().getPath());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("ads.codes.url");
        System.clearProperty("storage.dir");
    }

    void serveCodes(String interstitialId) {
        server.enqueue(new MockResponse().setBody(String.format(CODES, interstitialId)));
    }

    void catalogueInStorage() throws Exception {
        File dir = new File(tmp.getRoot(), splashString(R.string.google_storage_bucket)
                + "/com.raltero.bendicionesdebuenosdias");
        dir.mkdirs();
        Files.write(new File(dir, "wallpapers_information-1.0.json").toPath(), CATALOGUE.getBytes());
    }

    static String splashString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    void start() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    // Idles the main looper until the condition holds (the ad codes come from a background thread).
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    Intent awaitMain() throws Exception {
        await(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void adCodesFromServerReachAdManager() throws Exception {
        serveCodes("error");
        start();
        await(() -> AdManager.adUnit != null);
        assertEquals("/codes", server.takeRequest().getPath());
        assertEquals("b1", AdManager.adUnit.getBannerId());
        assertTrue(AdManager.bannerEnabled);
        assertFalse(AdManager.interstitialEnabled);
        assertFalse(AdManager.nativeEnabled);
    }

    @Test
    public void catalogueFromStorageIsCachedAndMainOpensAfterInterstitial() throws Exception {
        serveCodes("i1");
        catalogueInStorage();
        start();
        awaitMain();
        assertTrue(AdManager.interstitialEnabled);
        assertNotNull(AdManager.interstitialAd);
        assertEquals(CATALOGUE, PreferenceManager.getDefaultSharedPreferences(splash).getString("hd_wallpapers", null));
        assertEquals("Flores", CategoryHolder.instance.categoryList.getCategories().get(0)
                .getCategory_images().get(0).getCategory().getCategory_name());
    }

    @Test
    public void cachedCatalogueOpensMainWhenStorageHasNone() throws Exception {
        serveCodes("i1");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("hd_wallpapers", CATALOGUE).commit();
        start();
        Intent main = awaitMain();
        assertEquals(1, CategoryHolder.instance.categoryList.getCategories().get(0).getImagesCount());
        assertFalse(Robolectric.buildActivity(MainActivity.class, main).setup().get().isFinishing());
    }

    @Test
    public void noCatalogueShowsToastAndSplashStays() throws Exception {
        serveCodes("i1");
        start();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(splashString(R.string.internet_required), ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedAdCodesGoOnWithoutAds() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        catalogueInStorage();
        start();
        awaitMain();
        assertNull(AdManager.adUnit);
        assertFalse(AdManager.interstitialEnabled);
        assertEquals(CATALOGUE, PreferenceManager.getDefaultSharedPreferences(splash).getString("hd_wallpapers", null));
    }
}

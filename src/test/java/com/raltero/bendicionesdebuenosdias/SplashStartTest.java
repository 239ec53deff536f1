/*
 * Starts the app from its launcher intent, with the ad codes served by a local MockWebServer. It
 * then checks which ad settings, catalogue and next screen the splash ends with. The catalogue
 * comes from a file in storage or, failing that, from the copy in the "hd_wallpapers" preference;
 * with neither, the splash stays and shows a toast. awaitMain waits for the splash to finish, then
 * checks that MainActivity was started and that CategoryHolder holds the test catalogue.
 */
package com.raltero.bendicionesdebuenosdias;

import static com.raltero.bendicionesdebuenosdias.TestApp.CATALOGUE;
import static com.raltero.bendicionesdebuenosdias.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.ads.manager.AdManager;

import com.raltero.bendicionesdebuenosdias.activities.MainActivity;
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager;

import image.target.CategoryHolder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: ad codes, consent and the catalogue, from the launcher's SplashActivity to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Rule public final TestApp fresh = new TestApp();
    /**
     * As a rule, the server starts before each test and shuts down after it.
     */
    @Rule public final MockWebServer server = new MockWebServer();
    private final ApplicationManager app = ApplicationManager.instance;
    private SplashActivity splash;

    private void serveCodes() {
        // native is "error", so native ads stay off, while banner and interstitial get ids.
        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\",\"response\":{\"banner\":\"b1\",\"banner2\":\"b\","
                + "\"interstitial\":\"i1\",\"interstitial2\":\"i\",\"native\":\"error\",\"native2\":\"n\",\"pub\":\"p\"}}"));
    }

    /** Starts the app as the launcher does, with the ad codes from the server. */
    private void start() {
        // The splash reads the codes URL from this system property, so it asks the local server.
        System.setProperty("ads.codes.url", server.url("/codes").toString());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must be the splash.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    private Intent awaitMain() throws Exception {
        // The splash finishes itself once it hands over to MainActivity.
        await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestApp.catalogue(), CategoryHolder.instance.categoryList);
        return next;
    }

    @Test
    public void adCodesAndCatalogueFromStorageOpenMainAfterInterstitial() throws Exception {
        serveCodes();
        // The catalogue starts in storage; after the run it is also found under "hd_wallpapers".
        TestApp.store("wallpapers_information-1.0.json", CATALOGUE.getBytes());
        start();
        awaitMain();
        assertEquals("/codes", server.takeRequest().getPath());
        // The first banner field, "b1", is the id used.
        assertEquals("b1", AdManager.adUnit.getBannerId());
        assertTrue(AdManager.bannerEnabled);
        assertTrue(AdManager.interstitialEnabled);
        assertFalse("native id \"error\"", AdManager.nativeEnabled);
        assertNotNull(AdManager.interstitialAd);
        assertEquals(CATALOGUE, PreferenceManager.getDefaultSharedPreferences(app).getString("hd_wallpapers", null));
    }

    @Test
    public void cachedCatalogueOpensMainWhenStorageHasNone() throws Exception {
        serveCodes();
        // commit writes the cached copy before the splash starts.
        PreferenceManager.getDefaultSharedPreferences(app)
                .edit().putString("hd_wallpapers", CATALOGUE).commit();
        start();
        Intent main = awaitMain();
        // MainActivity must come up with the catalogue it was handed and not finish.
        assertFalse(Robolectric.buildActivity(MainActivity.class, main).setup().get().isFinishing());
    }

    @Test
    public void malformedCatalogueFallsBackOnTheCachedOne() throws Exception {
        serveCodes();
        // Truncated JSON, which cannot be parsed.
        TestApp.store("wallpapers_information-1.0.json", "{\"categories\":[".getBytes());
        PreferenceManager.getDefaultSharedPreferences(app)
                .edit().putString("hd_wallpapers", CATALOGUE).commit();
        start();
        // awaitMain's catalogue check shows the cached copy was used instead.
        awaitMain();
    }

    @Test
    public void noCatalogueShowsToastAndSplashStays() throws Exception {
        serveCodes();
        start();
        // Waits for a toast to appear, because the failure is reported later than the start
        // returns.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.internet_required), ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedAdCodesGoOnWithoutAds() throws Exception {
        // The codes request fails with status 500; the splash still goes on to main, with no ad
        // unit and interstitials off.
        server.enqueue(new MockResponse().setResponseCode(500));
        TestApp.store("wallpapers_information-1.0.json", CATALOGUE.getBytes());
        start();
        awaitMain();
        assertNull(AdManager.adUnit);
        assertFalse(AdManager.interstitialEnabled);
        assertNull(AdManager.interstitialAd);
    }
}

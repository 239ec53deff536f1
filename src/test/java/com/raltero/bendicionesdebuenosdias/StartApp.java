/*
 * Drives the app from its launcher activity without asserting anything. A local web server answers
 * the ad-codes request, and the splash is pumped until it starts another activity, whose intent
 * then builds MainActivity. Both waits are fixed counts of idle rounds rather than conditions.
 * Once the main screen settles on its second page, its title, tabs and visible category rows are
 * printed and the window is drawn to a PNG.
 */
package com.raltero.bendicionesdebuenosdias;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltero.bendicionesdebuenosdias.activities.MainActivity;

import java.io.FileOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test; README: mvn test -Dtest=StartApp). Robolectric is the app's host: the app
 * starts from the manifest's launcher intent, with the storage stand-in on the sample catalogue in
 * stubs/storage and the ad codes served on this machine, and the main screen it ends on is printed
 * and saved to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MockWebServer adsServer = new MockWebServer();
        adsServer.enqueue(new MockResponse().setBody("{\"status\":\"ok\",\"response\":{\"banner\":\"banner-unit\","
                + "\"banner2\":\"banner-unit\",\"interstitial\":\"interstitial-unit\",\"interstitial2\":\"interstitial-unit\","
                + "\"native\":\"native-unit\",\"native2\":\"native-unit\",\"pub\":\"sample\"}}"));
        adsServer.start();
        // Set before the launcher activity is built, so code reading ads.codes.url during start-up
        // sees this server.
        System.setProperty("ads.codes.url", adsServer.url("/ads_codes").toString());

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launcher intent, so renaming the splash needs no
        // change here; setup() runs it through create, start and resume.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        // At most 1000 rounds of idle(), each sleeping 10 ms, which is at least about 10 s for the
        // splash to start the next activity.
        for (int i = 0; i < 1000 && next == null; i++) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        adsServer.shutdown();
        if (next == null) {
            System.out.println("The splash did not hand over to the main screen.");
            // Returns normally, so a stalled splash still leaves the run green; only the printed
            // line tells.
            return;
        }
        // Built from the captured intent so any extras the splash set reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        // About 1 s of sleeps (100 × 10 ms) for the selected page to load.
        for (int i = 0; i < 100; i++) idle();

        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Toolbar: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Prints each tab's tag, not its visible text.
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getTag() + (tabs.getSelectedTabPosition() == i ? " (selected)" : ""));
        }
        RecyclerView categories = main.findViewById(R.id.rv_categories);
        // getChildCount counts only the rows laid out on screen, not every category the adapter
        // holds.
        for (int i = 0; i < categories.getChildCount(); i++) {
            View row = categories.getChildAt(i);
            System.out.println("Category: " + ((TextView) row.findViewById(R.id.tv_category_name)).getText()
                    + " (" + ((TextView) row.findViewById(R.id.tv_item_count)).getText() + ")");
        }

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory and the target folder must already exist,
        // or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    private static void idle() throws InterruptedException {
        // Drains the main looper, then sleeps so background threads can post results for the next
        // round.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}

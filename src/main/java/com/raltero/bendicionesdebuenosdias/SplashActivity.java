/*
 * Shows the splash layout, builds an HTTP client and hands a SplashLoader to the shared
 * TaskExecutor, and calls downloadWallpapers directly only if that setup throws.
 * downloadWallpapers fetches a per-version JSON catalogue from Firebase Storage into a temp file.
 * It parses the catalogue into CategoryHolder's category list, caches the raw text under
 * "hd_wallpapers" in the default SharedPreferences, and then calls openMainActivity. A download,
 * read or parse failure falls back to the cached text instead. openMainActivity uses the static
 * Utils flags: it starts MainActivity at once when the ad step is done, and otherwise leaves this
 * activity in Utils.
 */
package com.raltero.bendicionesdebuenosdias;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Toast;

import com.raltero.bendicionesdebuenosdias.utils.Utils;
import com.raltero.bendicionesdebuenosdias.activities.MainActivity;
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.model.CategoryList;

import consent.ConsentCallback;

import app.ads.manager.AdManager;

import image.target.CategoryHolder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import loader.SplashLoader;

import tasks.ActivityRef;
import tasks.TaskExecutor;
import tasks.TaskWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * Splash screen that loads the wallpaper catalogue, from storage or from the cached copy, and then
 * opens MainActivity or leaves the hand-off to Utils.
 */
public final class SplashActivity extends AppCompatActivity {

    /**
     * Assigned in requestConsentUpdate before the consent info update is requested.
     */
    public ConsentInformation consentInformation;
    /**
     * Set before the download starts and never reset, so downloadWallpapers works at most once per
     * activity instance, even when the first attempt failed.
     */
    public boolean wallpapersRequested;

    public ConsentForm consentForm;

    // Solicita la actualización del estado de consentimiento.
    public static final void requestConsentUpdate(SplashActivity activity) {
        // Marks the consent request as not coming from a user under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(activity);
        activity.consentInformation = information;
        // Two separate ConsentCallback instances, each holding this activity, serve as the success
        // listener and the failure listener.
        information.requestConsentInfoUpdate(activity, params, new ConsentCallback(activity), new ConsentCallback(activity));
    }

    public static Retrofit createRetrofit() {
        // Only the connect timeout is set, at 10 seconds; the read and write timeouts keep
        // OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10 , TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl("https://api.adsserver.example/ads/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public final void loadInBackground() {
        SplashLoader loader = new SplashLoader(this, 1);
        // The activity is held through a WeakReference, so the queued task does not keep a
        // finished splash screen alive.
        TaskWrapper task = new TaskWrapper(loader, new ActivityRef(new WeakReference<>(this)), null);
        TaskExecutor.INSTANCE.submit(task);
    }

    public final void downloadWallpapers() {
        if (!wallpapersRequested) {
            wallpapersRequested = true;
            // Interstitial loading starts with the application context just as the catalogue
            // download begins.
            AdManager.loadInterstitial(getApplicationContext(), true);
            // Obtener ubicación del archivo de wallpapers.
            FirebaseStorage storage = FirebaseStorage.getInstance();
            String bucket = getResources().getString(R.string.google_storage_bucket);
            String wallpaperUrl = "gs://" + bucket + "/" + getPackageName();
            String appVersionName = "";
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                appVersionName = "-" + packageInfo.versionName;
            } catch (Exception e) {
                // Sin versión se usa el archivo sin sufijo.
            }
            // With versionName "2.1" this is "wallpapers_information-2.1.json"; if the version
            // lookup threw, it is "wallpapers_information.json".
            String wallpaperFileName = "wallpapers_information" + appVersionName + ".json";
            StorageReference fileReference = storage.getReferenceFromUrl(wallpaperUrl).child(wallpaperFileName);
            try {
                File jsonFile = File.createTempFile("radio_stations", "json");
                Uri uriFile = Uri.fromFile(jsonFile);

                FileDownloadTask task = fileReference.getFile(uriFile);
                task.addOnSuccessListener(taskSnapshot -> {
                    String response = "";
                    try {
                        FileInputStream in = new FileInputStream(jsonFile);
                        StringBuilder builder = new StringBuilder();
                        InputStreamReader inputStreamReader = new InputStreamReader(in);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        String line = "";
                        // readLine drops line breaks, so the lines are joined with no separator,
                        // which leaves valid JSON unchanged in meaning.
                        while ((line = bufferedReader.readLine()) != null) {
                            builder.append(line);
                        }
                        bufferedReader.close();
                        response = builder.toString();
                        // An empty file neither opens MainActivity nor falls back to the cache, so
                        // the splash stays on screen.
                        if (response != null && response.length() > 0) {
                            // Parsing comes before caching, so malformed JSON throws before it can
                            // overwrite the last good cached copy.
                            CategoryHolder.instance.categoryList = new Gson().fromJson(response, CategoryList.class);
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance);
                            prefs.edit().putString("hd_wallpapers", response).apply();
                            openMainActivity();
                        }
                    } catch (Exception e) {
                        // An unreadable or malformed file is taken as a failed download.
                        useCachedWallpapers();
                    }
                }).addOnFailureListener(exception -> useCachedWallpapers());
            } catch (IOException e) {
                // This path is taken when the temp file cannot be created, before any download has
                // started.
                e.printStackTrace();
                useCachedWallpapers();
            }
        }
    }

    // If Utils.adStepDone is set, MainActivity opens now. Otherwise the activity is stored in
    // Utils.splashActivity and Utils.wallpapersReady records that the data is ready.
    private void openMainActivity() {
        // finish() takes the splash screen off the back stack, so Back from MainActivity does not
        // return here.
        if (Utils.adStepDone) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Utils.wallpapersReady = true;
            Utils.splashActivity = this;
        }
    }

    // On a failed or unreadable download the last cached catalogue is used. The toast shows only
    // when nothing has been cached yet.
    private void useCachedWallpapers() {
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance);
        // The null default is what tells "never cached" apart from a stored catalogue.
        String response = prefs.getString("hd_wallpapers", null);
        if (response != null) {
            // The cached text was stored only after it had parsed once, so this parse normally
            // succeeds.
            CategoryHolder.instance.categoryList = new Gson().fromJson(response, CategoryList.class);
            openMainActivity();
        } else
            Toast.makeText(this, getString(R.string.internet_required), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is applied only below Android 11 (API 30).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_splash);
        try {
            createRetrofit();
            // If either call throws, the catch starts downloadWallpapers directly instead of the
            // background loader.
            loadInBackground();
        } catch (Exception e) {
            downloadWallpapers();
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
    }
}

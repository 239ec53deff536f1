package com.raltero.bendicionesdebuenosdias.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.raltero.bendicionesdebuenosdias.R;

/**
 * The app's shared helpers: the splash hand-off flags, storage references and Glide loading of an
 * image name, and the share / rate / more-apps actions of the menus.
 */
public final class Utils {

    // The ad step is done: the splash may open MainActivity as soon as the catalogue is ready.
    public static boolean adStepDone;
    // The catalogue is ready and the splash in splashActivity waits for the ad step.
    public static boolean wallpapersReady;
    // The waiting splash activity.
    public static Activity splashActivity;

    // gs://<google_storage_bucket>/<package>/<name>: the app's folder of the storage bucket.
    public static StorageReference storageReference(Context context, String name) {
        String bucket = context.getResources().getString(R.string.google_storage_bucket);
        return FirebaseStorage.getInstance()
                .getReferenceFromUrl("gs://" + bucket + "/" + context.getPackageName()).child(name);
    }

    // A http(s) URL is loaded directly, any other name from the app's storage folder.
    public static void loadImage(String name, ImageView imageView, Activity activity) {
        if (name.startsWith("https://") || name.startsWith("http://")) {
            Glide.with(activity).load(name).into(imageView);
        } else {
            Glide.with(activity).load(storageReference(activity, name)).into(imageView);
        }
    }

    private static String storeUrl(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    // Share the app's store link.
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, storeUrl(activity));
        // A chooser titled with the app name is shown every time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    // Rate the app: the store app, else the store page in a browser.
    public static void rateApp(Activity activity) {
        try {
            // Without an app for market: links, startActivity throws ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // With no browser either, this call throws to the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(activity))));
        }
    }

    // More apps of the same publisher (the name the package carries after "com.").
    public static void moreApps(Activity activity) {
        String[] parts = activity.getPackageName().split("\\.");
        // The second dot-separated part, whatever the first is: "a.b.c" gives "b", and a name
        // without dots is used whole.
        String publisher = parts.length > 1 ? parts[1] : parts[0];
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/search?q=pub:" + publisher + "&c=apps")));
    }
}

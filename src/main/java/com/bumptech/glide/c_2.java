package com.bumptech.glide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.raltero.bendicionesdebuenosdias.R;

/**
 * The app's shared helpers: the splash hand-off flags, storage references and Glide loading of an
 * image name, and the share / rate / more-apps actions of the menus.
 */
public final class c_2 {

    // The ad step is done: the splash may open MainActivity as soon as the catalogue is ready.
    public static boolean k;
    // The catalogue is ready and the splash in l waits for the ad step.
    public static boolean j_3;
    // The waiting splash activity.
    public static Activity l;

    // gs://<google_storage_bucket>/<package>/<name>, as CategoryAdapter builds it.
    public static StorageReference u(Context context, String name) {
        String bucket = context.getResources().getString(R.string.google_storage_bucket);
        return FirebaseStorage.getInstance()
                .getReferenceFromUrl("gs://" + bucket + "/" + context.getPackageName()).child(name);
    }

    // A http(s) URL is loaded directly, any other name from the app's storage folder.
    public static void A(String name, ImageView imageView, Activity activity) {
        if (name.startsWith("https://") || name.startsWith("http://")) {
            Glide.with(activity).load(name).into(imageView);
        } else {
            Glide.with(activity).load(u(activity, name)).into(imageView);
        }
    }

    private static String storeUrl(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    // Share the app's store link.
    public static void O(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, storeUrl(activity));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    // Rate the app: the store app, else the store page in a browser.
    public static void K(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(activity))));
        }
    }

    // More apps of the same publisher (the name the package carries after "com.").
    public static void D(Activity activity) {
        String[] parts = activity.getPackageName().split("\\.");
        String publisher = parts.length > 1 ? parts[1] : parts[0];
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/search?q=pub:" + publisher + "&c=apps")));
    }
}

/*
 * Saves a Bitmap that Glide has loaded as a new image entry in the MediaStore. onResourceReady
 * always calls saveBitmap. In saveBitmap, format picks JPEG or PNG. Each branch inserts a row with
 * a timestamped display name and a matching mime type, opens a stream on the returned Uri and
 * compresses the bitmap into it. It then shows a success toast or an error toast.
 */
package image.target;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltero.bendicionesdebuenosdias.R;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Receives a loaded Bitmap through onResourceReady and writes it as a new image entry in the shared MediaStore,
 * reporting success or failure with a long toast.
 */
public final class MediaStoreBitmapSaver extends CustomTarget<Bitmap> {

    public final ContentResolver resolver;
    public final Activity activity;
    // 0 saves as JPEG, anything else as PNG
    public final int format;

    public MediaStoreBitmapSaver(ContentResolver resolver, Activity activity, int format) {
        this.format = format;
        this.resolver = resolver;
        this.activity = activity;
    }

    /**
     * Both branches run the same steps and differ only in extension, mime type and compress
     * format. For example, with currentTimeMillis 12345, format 0 creates Image_12345.jpg as
     * image/jpeg, and any other format creates Image_12345.png as image/png.
     */
    public final void saveBitmap(Bitmap bitmap) {
        int format = this.format;
        Activity activity = this.activity;
        ContentResolver contentResolver = this.resolver;
        switch (format) {
            case 0:
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + System.currentTimeMillis() + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH exists from API 29. From that level on, the image goes under
                // Pictures/ plus the app name. Below it, the column is left out and the MediaStore
                // picks the location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + activity.getString(R.string.app_name));
                }
                try {
                    // insert returns null when the row can't be created. That case becomes an
                    // IOException so it leads to the same error toast.
                    Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (insert == null) {
                        throw new IOException("Failed to create new MediaStore record.");
                    }
                    // Try-with-resources closes the stream before the success toast, so the data
                    // is written out before the user is told it was saved.
                    try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                        // A null stream makes checkNotNull throw a NullPointerException, which the
                        // IOException catch below does not handle.
                        Intrinsics.checkNotNull(outputStream);
                        // For JPEG, 100 is the highest quality. A false result from compress is
                        // turned into an IOException so the error toast is shown.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                            throw new IOException("Failed to save bitmap.");
                        }
                    }
                    Toast.makeText(activity, activity.getString(R.string.image_saved), Toast.LENGTH_LONG).show();
                    return;
                } catch (IOException e) {
                    Toast.makeText(activity, activity.getString(R.string.error_store_image_title), Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + System.currentTimeMillis() + ".png");
                contentValues2.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues2.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + activity.getString(R.string.app_name));
                }
                try {
                    Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2);
                    if (insert == null) {
                        throw new IOException("Failed to create new MediaStore record.");
                    }
                    try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                        Intrinsics.checkNotNull(outputStream);
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                            throw new IOException("Failed to save bitmap.");
                        }
                    }
                    Toast.makeText(activity, activity.getString(R.string.image_saved), Toast.LENGTH_LONG).show();
                    return;
                } catch (IOException e) {
                    Toast.makeText(activity, activity.getString(R.string.error_store_image_title), Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    /**
     * The format value does not change the dispatch here: both cases call saveBitmap, which makes
     * the JPEG or PNG choice. The transition is ignored.
     */
    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        switch (this.format) {
            case 0:
                saveBitmap(obj);
                return;
            default:
                saveBitmap(obj);
                return;
        }
    }
}

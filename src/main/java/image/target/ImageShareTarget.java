/*
 * Shares an image that Glide has loaded through an Android share chooser, using a file in the
 * app's cache directory. onResourceReady picks the path from mode: shareGif writes image.gif and
 * sets the type to image/gif, and shareBitmap writes image.png and sets the type to image/png.
 * Both paths turn the cache file into a FileProvider Uri, attach it to the caller's Intent as
 * EXTRA_STREAM and start a chooser. A finally block closes the stream. If the resource type does
 * not match the mode, the cast in onResourceReady fails before any file is touched.
 */
package image.target;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import com.raltero.bendicionesdebuenosdias.R;
import com.raltero.bendicionesdebuenosdias.activities.ImageFullSliderActivity;

import kotlin.jvm.internal.Ref;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Receives a loaded image through onResourceReady and shares it via a chooser: modes 0 and 1
 * expect a GifDrawable and share a GIF, every other mode expects a Bitmap and shares a PNG. The
 * stream and Uri are written into the shared Ref.ObjectRef holders so the caller sees them too.
 */
public final class ImageShareTarget extends CustomTarget {

    public final Activity activity;
    public final int mode;
    /**
     * This holder is shared with the caller. Each share overwrites element with the stream it
     * opened, and the finally blocks close whatever element holds.
     */
    public final Ref.ObjectRef<OutputStream> streamHolder;
    public final ContentResolver resolver;
    public final Intent intent;
    /**
     * This holder is also shared with the caller. The IOException handlers delete whatever Uri it
     * holds at that moment. If this share failed before assigning a Uri, that can be a Uri left by
     * an earlier share.
     */
    public final Ref.ObjectRef<Uri> uriHolder;

    public ImageShareTarget(ImageFullSliderActivity activity, Ref.ObjectRef<OutputStream> streamHolder, ContentResolver resolver, Intent intent, Ref.ObjectRef<Uri> uriHolder, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.streamHolder = streamHolder;
        this.resolver = resolver;
        this.intent = intent;
        this.uriHolder = uriHolder;
    }

    /**
     * Compresses the bitmap into image.png in the cache directory, then shares it. Case 2 and the
     * default branch take the same steps and differ only in how a null output stream is handled.
     */
    public final void shareBitmap(Bitmap bitmap) {
        int mode = this.mode;
        Activity activity = this.activity;
        Ref.ObjectRef<OutputStream> streamHolder = this.streamHolder;
        Ref.ObjectRef<Uri> uriHolder = this.uriHolder;
        Intent intent = this.intent;
        ContentResolver contentResolver = this.resolver;
        switch (mode) {
            case 2:
                try {
                    File file = new File(activity.getCacheDir(), "image.png");
                    file.deleteOnExit();
                    OutputStream outputStream = contentResolver.openOutputStream(Uri.fromFile(file));
                    // Kotlin's checkNotNull throws a NullPointerException, which is not an
                    // IOException. A null stream therefore skips both the toast and the catch, and
                    // the method exits after the finally block.
                    Intrinsics.checkNotNull(outputStream);
                    streamHolder.element = outputStream;
                    // PNG is lossless, so the quality value 100 is ignored. When compress returns
                    // false, only the toast is shown: no Uri is stored and no chooser is started.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                        Toast.makeText(activity, R.string.error_share_image_title, Toast.LENGTH_LONG).show();
                    } else {
                        intent.setType("image/png");
                        // The authority is the package name plus ".provider". getUriForFile throws
                        // IllegalArgumentException unless a FileProvider with that authority is
                        // declared and its paths cover the cache directory.
                        uriHolder.element = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                        intent.putExtra(Intent.EXTRA_STREAM, uriHolder.element);
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app_choose_title)));
                    }
                } catch (IOException e) {
                    // On IOException the Uri in uriHolder, if the share got as far as assigning
                    // it, is passed to delete.
                    Uri uri = uriHolder.element;
                    if (uri != null) {
                        contentResolver.delete(uri, null, null);
                    }
                } finally {
                    OutputStream stream = streamHolder.element;
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                return;
            // Unlike case 2, a null stream is checked explicitly here: the error toast is shown
            // first, and then the method throws.
            default:
                try {
                    File file = new File(activity.getCacheDir(), "image.png");
                    file.deleteOnExit();
                    streamHolder.element = contentResolver.openOutputStream(Uri.fromFile(file));
                    if (streamHolder.element == null) {
                        Toast.makeText(activity, R.string.error_share_image_title, Toast.LENGTH_LONG).show();
                        // The plain Exception is not an IOException, so the catch below skips it.
                        // The finally block finds a null stream, and the exception propagates out
                        // of onResourceReady.
                        throw sneakyThrow(new Exception());
                    }
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, streamHolder.element)) {
                        Toast.makeText(activity, R.string.error_share_image_title, Toast.LENGTH_LONG).show();
                    } else {
                        intent.setType("image/png");
                        uriHolder.element = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                        intent.putExtra(Intent.EXTRA_STREAM, uriHolder.element);
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app_choose_title)));
                    }
                } catch (IOException e) {
                    Uri uri = uriHolder.element;
                    if (uri != null) {
                        contentResolver.delete(uri, null, null);
                    }
                } finally {
                    OutputStream stream = streamHolder.element;
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                return;
        }
    }

    /**
     * Encodes the GifDrawable back to GIF bytes with Glide's GifDrawableBytesTranscoder and shares
     * image.gif. Case 0 and the default branch run identical code.
     */
    public final void shareGif(GifDrawable source) {
        int mode = this.mode;
        Ref.ObjectRef<OutputStream> streamHolder = this.streamHolder;
        Activity activity = this.activity;
        Ref.ObjectRef<Uri> uriHolder = this.uriHolder;
        Intent intent = this.intent;
        ContentResolver contentResolver = this.resolver;
        switch (mode) {
            case 0:
                try {
                    File file = new File(activity.getCacheDir(), "image.gif");
                    file.deleteOnExit();
                    streamHolder.element = contentResolver.openOutputStream(Uri.fromFile(file));
                    // Unlike shareBitmap, a null stream only shows the toast here. The null checks
                    // below then skip write, flush and close, and the Uri and chooser steps still
                    // run.
                    if (streamHolder.element == null) {
                        Toast.makeText(activity, R.string.error_share_image_title, Toast.LENGTH_LONG).show();
                    }
                    Resource<byte[]> pendingBytes = new GifDrawableBytesTranscoder().transcode(new GifDrawableResource(source), new Options());
                    if (streamHolder.element != null) {
                        streamHolder.element.write(pendingBytes.get());
                    }
                    if (streamHolder.element != null) {
                        streamHolder.element.flush();
                    }
                    if (streamHolder.element != null) {
                        // The stream is closed here, before the Uri is built, and the finally
                        // block closes it again. Any exception from that second close is ignored.
                        streamHolder.element.close();
                    }
                    // The Uri is built only after the bytes are written. An IOException from
                    // write, flush or close therefore leaves uriHolder as it was before this call.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                    uriHolder.element = uri;
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/gif");
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app_choose_title)));
                } catch (IOException e) {
                    Uri uri = uriHolder.element;
                    if (uri != null) {
                        contentResolver.delete(uri, null, null);
                    }
                } finally {
                    OutputStream stream = streamHolder.element;
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                return;
            default:
                try {
                    File file = new File(activity.getCacheDir(), "image.gif");
                    file.deleteOnExit();
                    streamHolder.element = contentResolver.openOutputStream(Uri.fromFile(file));
                    if (streamHolder.element == null) {
                        Toast.makeText(activity, R.string.error_share_image_title, Toast.LENGTH_LONG).show();
                    }
                    Resource<byte[]> pendingBytes = new GifDrawableBytesTranscoder().transcode(new GifDrawableResource(source), new Options());
                    if (streamHolder.element != null) {
                        streamHolder.element.write(pendingBytes.get());
                    }
                    if (streamHolder.element != null) {
                        streamHolder.element.flush();
                    }
                    if (streamHolder.element != null) {
                        streamHolder.element.close();
                    }
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                    uriHolder.element = uri;
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/gif");
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app_choose_title)));
                } catch (IOException e) {
                    Uri uri = uriHolder.element;
                    if (uri != null) {
                        contentResolver.delete(uri, null, null);
                    }
                } finally {
                    OutputStream stream = streamHolder.element;
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                return;
        }
    }

    /**
     * Sets the same fields as the first constructor. Only the order of the intent and uriHolder
     * parameters differs.
     */
    public ImageShareTarget(ImageFullSliderActivity activity, Ref.ObjectRef<OutputStream> streamHolder, ContentResolver resolver, Ref.ObjectRef<Uri> uriHolder, Intent intent, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.streamHolder = streamHolder;
        this.resolver = resolver;
        this.uriHolder = uriHolder;
        this.intent = intent;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The cast must match the mode. For example, mode 1 goes to the default branch of shareGif
        // and needs a GifDrawable, while mode 5 goes to the default branch of shareBitmap and
        // needs a Bitmap. A mismatch throws ClassCastException. The transition is ignored.
        switch (this.mode) {
            case 0:
                shareGif((GifDrawable) obj);
                return;
            case 1:
                shareGif((GifDrawable) obj);
                return;
            case 2:
                shareBitmap((Bitmap) obj);
                return;
            default:
                shareBitmap((Bitmap) obj);
                return;
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable is thrown unchanged and no throws
        // clause is needed. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

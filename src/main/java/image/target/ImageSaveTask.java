/*
 * Glide target that, once a GIF has loaded, inserts a new MediaStore image entry built from the
 * caller's ContentValues, writes the GIF's bytes into it and reports each outcome with a long
 * toast. The caller supplies the resolver, values, activity, the two holders and type.
 * onResourceReady leads to saveImage, where the steps run in order: insert, open stream,
 * transcode, write, close. On an IOException the inserted entry is deleted, and the finally block
 * closes the stream on every path.
 */
package image.target;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.raltero.bendicionesdebuenosdias.R;

import kotlin.jvm.internal.Ref;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Both type branches run the same code. uriRef and streamRef are shared holders (field element), so
 * the inserted Uri and the open stream stay reachable from the catch and finally blocks.
 */
public final class ImageSaveTask extends CustomTarget<GifDrawable> {
    public final Ref.ObjectRef<Uri> uriRef;
    public final ContentResolver resolver;
    public final ContentValues values;
    public final Activity activity;
    public final Ref.ObjectRef<OutputStream> streamRef;
    public final int type;

    public ImageSaveTask(Ref.ObjectRef<Uri> uriRef, ContentResolver resolver, ContentValues values, Activity activity, Ref.ObjectRef<OutputStream> streamRef, int type) {
        this.type = type;
        this.uriRef = uriRef;
        this.resolver = resolver;
        this.values = values;
        this.activity = activity;
        this.streamRef = streamRef;
    }

    /**
     * Nothing to release here: the GIF is only used inside onResourceReady and is not kept.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {

    }

    /**
     * Glide calls this once the GIF has loaded; transition is unused.
     */
    @Override
    public final void onResourceReady(GifDrawable o, Transition<? super GifDrawable> transition) {
        // Every type value saves the image.
        switch (this.type) {
            case 0:
                saveImage(o);
                return;
            default:
                saveImage(o);
                return;
        }
    }

    // Inserts a new MediaStore image entry and writes the resource's bytes into it.
    public final void saveImage(GifDrawable resource) {
        final ContentResolver resolver = this.resolver;
        final Ref.ObjectRef<Uri> uriRef = this.uriRef;
        final ContentValues values = this.values;
        final Activity activity = this.activity;
        final Ref.ObjectRef<OutputStream> streamRef = this.streamRef;
        try {
            switch (this.type) {
                case 0:
                    final Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // The Uri is stored right after insert, before any write, so a later
                    // IOException can delete the entry that was just created.
                    uriRef.element = imageUri;

                    // A null Uri means no entry was made, so only the store-error toast shows and
                    // no stream is opened.
                    if (imageUri == null) {
                        Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
                    } else {
                        streamRef.element = resolver.openOutputStream(imageUri);
                        if (streamRef.element == null) {
                            // A null stream gives the share-error toast and nothing is written.
                            Toast.makeText(activity, R.string.error_share_image_title, Toast.LENGTH_LONG).show();
                        } else {
                            // The transcoder yields the GIF's encoded bytes with all frames, not a
                            // single decoded bitmap.
                            Resource<byte[]> bytesResource = new GifDrawableBytesTranscoder()
                                    .transcode(new GifDrawableResource(resource), new Options());
                            streamRef.element.write(bytesResource.get());
                            // Closing here flushes the data before the success toast; the finally
                            // block closes it again and ignores any error from that.
                            streamRef.element.close();
                            Toast.makeText(
                                    activity,
                                    activity.getString(R.string.image_saved),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                    return;
                default:
                    final Uri imageUri2 = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    uriRef.element = imageUri2;

                    if (imageUri2 == null) {
                        Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
                    } else {
                        streamRef.element = resolver.openOutputStream(imageUri2);
                        if (streamRef.element == null) {
                            Toast.makeText(activity, R.string.error_share_image_title, Toast.LENGTH_LONG).show();
                        } else {
                            Resource<byte[]> bytesResource = new GifDrawableBytesTranscoder()
                                    .transcode(new GifDrawableResource(resource), new Options());
                            streamRef.element.write(bytesResource.get());
                            streamRef.element.close();
                            Toast.makeText(
                                    activity,
                                    activity.getString(R.string.image_saved),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
            }
        } catch (final IOException e) {
            // Reached when opening, writing or closing the stream fails: after the error toast,
            // the entry is removed if one was inserted, so no empty or partial image stays.
            Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
            if (uriRef.element != null)
                resolver.delete(uriRef.element, null, null);
        } finally {
            try {
                final OutputStream stream = streamRef.element;
                // Any exception from this close is swallowed, so the cleanup never replaces the
                // outcome already reported.
                if (stream != null) stream.close();
            } catch (final Exception e) {}
        }
    }

}

/*
 * Each ClickListener instance serves one button, and its type alone picks the branch in onClick.
 * The panel arrow calls into the activity and HeightAnimation. Wallpaper and share load the
 * current image through Glide and hand it to WallpaperSetter or ImageShareTarget, passing a mode
 * number worked out from the image name.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.Glide;
import com.raltero.bendicionesdebuenosdias.R;
import com.raltero.bendicionesdebuenosdias.activities.ImageFullSliderActivity;
import com.raltero.bendicionesdebuenosdias.utils.Utils;

import app.ui.slider.HeightAnimation;

import kotlin.jvm.internal.Ref;

import image.target.ImageShareTarget;
import image.target.WallpaperSetter;

import java.io.OutputStream;

/**
 * The buttons of ImageFullSliderActivity: 0 up arrow (slides the action panel out or in), 1 back,
 * 2 set as wallpaper, 3 save, 4 share. Wallpaper and share load the current image like saveImage:
 * names starting with "http" as URLs, anything else from the app's storage.
 */
public final class ClickListener implements View.OnClickListener {
    public final ImageFullSliderActivity activity;
    /**
     * Selects the onClick branch: 0 to 3 as listed; any other value, 4 included, shares.
     */
    public final int type;

    public ClickListener(ImageFullSliderActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ImageFullSliderActivity activity = this.activity;
        switch (type) {
            case 0:
                // Panel visibility chooses the direction: a visible panel shrinks here, and a
                // hidden one is slid in by the activity.
                if (activity.slideView.getVisibility() == View.VISIBLE) {
                    ImageFullSliderActivity.rotateArrow(activity.upArrow, false);
                    // The shrink starts at the panel's current measured height. For a 300 px panel
                    // it is 150 px halfway through, and HeightAnimation hides it at the end.
                    Animation heightAnimation = new HeightAnimation(activity, activity.slideView.getMeasuredHeight(), 0);
                    heightAnimation.setDuration(500);
                    activity.slideView.startAnimation(heightAnimation);
                } else {
                    activity.animateLayoutIn();
                }
                return;
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                // The item index is WallpaperSetter's screen: 0 home, 1 lock, 2 both.
                String[] screens = {
                        activity.getString(R.string.wallpaper_home),
                        activity.getString(R.string.wallpaper_lock),
                        activity.getString(R.string.wallpaper_both)};
                // The wallpaper is set only once an item is picked; dismissing the dialog changes
                // nothing.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.set_as)
                        .setItems(screens, (dialog, screen) -> setWallpaper(screen))
                        .show();
                return;
            case 3:
                activity.saveImage();
                return;
            default:
                share();
        }
    }

    private Object model(String imageName) {
        return imageName.startsWith("http") ? imageName : Utils.storageReference(activity, imageName);
    }

    private void setWallpaper(int screen) {
        String imageName = activity.image.getImage_name();
        Glide.with(activity)
                .asBitmap()
                .load(model(imageName))
                .into(new WallpaperSetter(screen, activity, imageName.startsWith("http") ? 1 : 0));
    }

    private void share() {
        String imageName = activity.image.getImage_name();
        // The query is cut off before the extension test, so "a.gif?alt=media" still counts as a
        // GIF; a name without '?' is tested whole.
        String baseName = imageName.contains("?") ? imageName.substring(0, imageName.indexOf('?')) : imageName;
        boolean url = imageName.startsWith("http");
        Intent intent = new Intent(Intent.ACTION_SEND);
        ContentResolver resolver = activity.getContentResolver();
        // Both holders start empty and go only to ImageShareTarget; nothing in this class reads
        // them afterwards.
        Ref.ObjectRef<OutputStream> streamRef = new Ref.ObjectRef<>();
        Ref.ObjectRef<Uri> uriRef = new Ref.ObjectRef<>();
        // GIFs load as GIFs with mode 1 (URL) or 0. Everything else loads as a bitmap with mode 3
        // (URL) or 2, and that constructor takes intent and uriRef in the reverse order.
        if (baseName.endsWith(".gif")) {
            Glide.with(activity)
                    .asGif()
                    .load(model(imageName))
                    .into(new ImageShareTarget(activity, streamRef, resolver, uriRef, intent, url ? 1 : 0));
        } else {
            Glide.with(activity)
                    .asBitmap()
                    .load(model(imageName))
                    .into(new ImageShareTarget(activity, streamRef, resolver, intent, uriRef, url ? 3 : 2));
        }
    }
}

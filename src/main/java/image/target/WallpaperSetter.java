/*
 * Applies a Bitmap that Glide has loaded as the device wallpaper through WallpaperManager.
 * onResourceReady always passes the bitmap to setWallpaper. There, kind only selects between two
 * identical branches, and screen picks which call is made. A short toast reports success, and a
 * long toast reports an IOException.
 */
package image.target;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltero.bendicionesdebuenosdias.R;
import com.raltero.bendicionesdebuenosdias.activities.ImageFullSliderActivity;

import java.io.IOException;

/**
 * Receives a loaded Bitmap through onResourceReady and applies it as the device wallpaper, choosing the target
 * from screen.
 */
public final class WallpaperSetter extends CustomTarget<Bitmap> {

    /**
     * Both switch branches on kind run the same code, so its value does not change the outcome.
     */
    public final int kind;
    public final int screen;
    public final Activity activity;

    /**
     * The parameters arrive as screen, activity, kind, which is not the order of the field
     * declarations, so positional arguments need care.
     */
    public WallpaperSetter(int screen, ImageFullSliderActivity imageFullSliderActivity, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.activity = imageFullSliderActivity;
    }

    /**
     * screen 0, 1 and 2 each call a different WallpaperApi helper, and only from API 24 on; below 24
     * those values set nothing yet still show the success toast. Any other value uses the plain
     * setBitmap call on every version.
     */
    public final void setWallpaper(Bitmap bitmap) {
        int kind = this.kind;
        int screen = this.screen;
        // The activity is the Context for WallpaperManager.getInstance and for both toasts.
        Context context = this.activity;
        switch (kind) {
            case 0:
                try {
                    // With API 24 or later, screen 1 reaches setLockScreen, and screen 7 falls
                    // through all three checks to setBitmap.
                    if (screen != 0) {
                        if (screen != 1) {
                            if (screen != 2) {
                                // setBitmap throws IOException when the wallpaper can't be
                                // applied. The catch below turns that into the long failure toast.
                                WallpaperManager.getInstance(context).setBitmap(bitmap);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                                WallpaperApi.setBothScreens(wallpaperManager, bitmap);
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                            WallpaperApi.setLockScreen(wallpaperManager, bitmap);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                        WallpaperApi.setHomeScreen(wallpaperManager, bitmap);
                    }
                    Toast.makeText(context, context.getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    // Only IOException is caught. A runtime exception from WallpaperManager, such
                    // as a SecurityException when the wallpaper permission is missing, escapes
                    // this method.
                    Toast.makeText(context, context.getString(R.string.cannot_set_wallpaper), Toast.LENGTH_LONG).show();
                }
                return;
            // Any kind other than 0 lands here. The steps match case 0 exactly.
            default:
                try {
                    if (screen != 0) {
                        if (screen != 1) {
                            if (screen != 2) {
                                WallpaperManager.getInstance(context).setBitmap(bitmap);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                                WallpaperApi.setBothScreens(wallpaperManager, bitmap);
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                            WallpaperApi.setLockScreen(wallpaperManager, bitmap);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                        WallpaperApi.setHomeScreen(wallpaperManager, bitmap);
                    }
                    Toast.makeText(context, context.getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(context, context.getString(R.string.cannot_set_wallpaper), Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        // Both cases call setWallpaper, which branches on screen rather than kind. The transition
        // is ignored.
        switch (this.kind) {
            case 0:
                setWallpaper(obj);
                return;
            default:
                setWallpaper(obj);
                return;
        }
    }
}

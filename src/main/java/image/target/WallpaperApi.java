package image.target;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * The API 24 WallpaperManager calls of WallpaperSetter: the bitmap set as a backed-up wallpaper
 * for the home screen, the lock screen or both.
 */
public final class WallpaperApi {

    public static void setHomeScreen(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        // A null crop uses the whole bitmap; true lets the wallpaper be backed up.
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }

    public static void setLockScreen(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }

    public static void setBothScreens(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        // Both flags together set home and lock screens in one call.
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
    }
}

package image.loader;

import android.app.Activity;

import com.bumptech.glide.Glide;

import image.target.AppRequestManager;

/**
 * What Glide's annotation processor writes as GlideApp: Glide.with, typed as the AppRequestManager
 * that GeneratedAppGlideModuleImpl makes Glide build.
 */
public final class ImageLoader {

    public static AppRequestManager with(Activity activity) {
        // The cast holds because GeneratedAppGlideModuleImpl's factory builds only
        // AppRequestManager instances.
        return (AppRequestManager) Glide.with(activity);
    }
}

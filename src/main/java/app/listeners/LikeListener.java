package app.listeners;

import android.preference.PreferenceManager;

import app.ads.model.ImageModel;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.raltero.bendicionesdebuenosdias.activities.ImageFullSliderActivity;
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager;

/**
 * The like button's listener on every screen: keeps the image's liked state in the default
 * preferences under "<image_name>_boolean". Types 0 (ImageAdapter) and 1 (ImageSliderFragment)
 * hold the ImageModel; type 2 holds the ImageFullSliderActivity and takes its current image.
 */
public final class LikeListener implements OnLikeListener {
    public final Object target;
    public final int type;

    public LikeListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    private void store(boolean liked) {
        // Type 2 reads the activity's image at the moment of the tap, so the like goes to
        // whichever page is showing then.
        ImageModel image = type == 2 ? ((ImageFullSliderActivity) target).image : (ImageModel) target;
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // FavoriteFragment sees the change on its next resume.
        PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance).edit()
                .putBoolean(image.getImage_name() + "_boolean", liked).apply();
    }

    @Override
    public final void liked(LikeButton likeButton) {
        store(true);
    }

    @Override
    public final void unLiked(LikeButton likeButton) {
        store(false);
    }
}

package app.listeners;

import android.view.animation.Animation;

/**
 * Listener of the up arrow's rotation; the arrow keeps its end angle through fill-after, so none
 * of the callbacks has anything left to do.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * The end angle stays only while fill-after holds it; the view's own rotation property is
     * never changed.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

package app.ui.slider;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.raltero.bendicionesdebuenosdias.activities.ImageFullSliderActivity;

/**
 * Slides the activity's action panel: mode 1 grows it from nothing to height (and then back to
 * wrap-content), mode 0 shrinks it from height to nothing and hides it at the end.
 */
public final class HeightAnimation extends Animation {
    public final ImageFullSliderActivity activity;
    public final int height;
    public final int mode;

    public HeightAnimation(ImageFullSliderActivity activity, int height, int mode) {
        this.activity = activity;
        this.height = height;
        this.mode = mode;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        View slideView = activity.slideView;
        if (mode == 1) {
            // Back to wrap-content at the end so the panel follows its content again; before that,
            // height 400 at time 0.25 gives 100.
            slideView.getLayoutParams().height = interpolatedTime == 1.0f
                    ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : (int) (height * interpolatedTime);
        } else if (interpolatedTime == 1.0f) {
            // setVisibility(GONE) already makes the parent lay out again, so no requestLayout is
            // needed.
            slideView.setVisibility(View.GONE);
            return;
        } else {
            // Height 400 at time 0.25 gives 400 - 100 = 300.
            slideView.getLayoutParams().height = height - (int) (height * interpolatedTime);
        }
        slideView.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        // The bounds change each frame, so the parent has to lay out again.
        return true;
    }
}

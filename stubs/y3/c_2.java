// Runtime shim for Glide's CustomTarget under its R8 name y3.c_2: subclasses implement h = onLoadCleared and i = onResourceReady.
package y3;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c_2<T> extends CustomTarget<T> {
    public abstract void h(Drawable placeholder);

    public abstract void i(Object resource);

    @Override
    public void onLoadCleared(Drawable placeholder) {
        h(placeholder);
    }

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        i(resource);
    }
}
